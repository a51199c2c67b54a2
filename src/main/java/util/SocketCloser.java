/*
 * Closes a socket, doing nothing for null and swallowing any Exception that close throws,
 * including runtime ones.
 */
package util;

import java.net.Socket;

/**
 * Closes sockets without reporting failures.
 */
public final class SocketCloser {

    private SocketCloser() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }
}
