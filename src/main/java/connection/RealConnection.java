package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, the calls that hold it and the time it became idle.
 */
public final class RealConnection {

    private final Socket socket;
    /** The calls using this connection; a cleared reference is a call that was never closed. */
    public final List<Reference<Object>> allocations = new ArrayList<>();
    /** Nano time when allocations became empty. */
    public long idleAtNanos = Long.MAX_VALUE;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
