package connection;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.SocketCloser;

/**
 * Keeps connections for reuse. The cleanup loop is {@code new MultiTaskRunnable(pool, 8)}.
 */
public final class ConnectionPool {

    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final Deque<RealConnection> connections = new ArrayDeque<>();
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the leaked allocations of the connection and returns how many remain. A connection
     * whose last allocation leaked counts as idle for the whole keep-alive.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        List<Reference<Object>> references = connection.allocations;
        for (int i = 0; i < references.size(); ) {
            if (references.get(i).get() != null) {
                i++;
                continue;
            }
            references.remove(i);
            if (references.isEmpty()) {
                connection.idleAtNanos = now - keepAliveDurationNs;
                return 0;
            }
        }
        return references.size();
    }

    /** Closes and removes every idle connection. */
    public void evictAll() {
        List<RealConnection> evicted = new ArrayList<>();
        synchronized (this) {
            for (Iterator<RealConnection> i = connections.iterator(); i.hasNext(); ) {
                RealConnection connection = i.next();
                if (connection.allocations.isEmpty()) {
                    i.remove();
                    evicted.add(connection);
                }
            }
        }
        for (RealConnection connection : evicted) {
            SocketCloser.closeQuietly(connection.socket());
        }
    }
}
