package rtp;

/**
 * A track of a session; payloadFormat is its rtpmap.
 */
public final class TrackInfo {
    public final RtpMap payloadFormat;

    public TrackInfo(RtpMap payloadFormat) {
        this.payloadFormat = payloadFormat;
    }
}
