/*
 * Immutable holder for one media description. Each constructor argument is stored unchanged in a
 * public final field, with no checks, defaults or copying, so readers see exactly what the caller
 * passed.
 */
package rtp;

/**
 * One media description of a session. fmtpParameters, control and connection may be null.
 */
public final class SessionInfo {
    public final String name;
    public final int port;
    public final String protocol;
    public final int payloadType;
    public final int channels;
    public final String fmtpParameters;
    public final String control;
    public final String connection;

    /**
     * The parameters are in the same order as the fields, so positional calls must keep that
     * order; the port and numeric ids are not range-checked.
     */
    public SessionInfo(String name, int port, String protocol, int payloadType, int channels,
                       String fmtpParameters, String control, String connection) {
        this.name = name;
        this.port = port;
        this.protocol = protocol;
        this.payloadType = payloadType;
        this.channels = channels;
        this.fmtpParameters = fmtpParameters;
        this.control = control;
        this.connection = connection;
    }
}
