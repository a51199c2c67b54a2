package http2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing side of an HTTP/2 connection. Pings run as {@code new MultiTaskRunnable(connection, 9)}.
 */
public final class Http2Connection {

    private static final int TYPE_PING = 0x6;
    private static final int FLAG_ACK = 0x1;

    public final String connectionName;
    private final OutputStream sink;

    public Http2Connection(String connectionName, OutputStream sink) {
        this.connectionName = connectionName;
        this.sink = sink;
    }

    /** Writes a PING frame: 8 bytes of payload on stream 0, flagged ACK when it is a reply. */
    public void writePing(int payload1, int payload2, boolean reply) throws IOException {
        byte[] frame = new byte[17];
        frame[2] = 8;
        frame[3] = TYPE_PING;
        frame[4] = (byte) (reply ? FLAG_ACK : 0);
        putInt(frame, 9, payload1);
        putInt(frame, 13, payload2);
        synchronized (this) {
            sink.write(frame);
            sink.flush();
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
