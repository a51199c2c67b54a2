/*
 * open binds the socket, read hands out one datagram across as many calls as it takes and tracks
 * that with packetRemaining, and close frees the socket. read needs open first, because socket is
 * null until then.
 */
package datasource;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/**
 * Reads UDP datagrams from a socket bound to the host and port of the uri. A datagram larger than
 * a read is handed out over several reads. A receive that times out fails with reason 2002.
 */
public final class UdpSource extends AbstractDataSource {
    public final int socketTimeoutMillis;
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public Uri uri;
    public DatagramSocket socket;
    /**
     * The bytes of the last datagram that have not been read yet; 0 means the next read receives a
     * new one.
     */
    public int packetRemaining;

    public UdpSource(int socketTimeoutMillis) {
        super(true);
        this.socketTimeoutMillis = socketTimeoutMillis;
        // receive truncates a datagram longer than this 2000-byte buffer to the packet's length.
        packetBuffer = new byte[2000];
        packet = new DatagramPacket(packetBuffer, 0, packetBuffer.length);
    }

    @Override
    public long open(DataSpec dataSpec) throws SourceException {
        uri = dataSpec.uri;
        try {
            InetAddress address = InetAddress.getByName(uri.getHost());
            // Binds locally to the uri's host and port, so the source receives what is sent there.
            socket = new DatagramSocket(new InetSocketAddress(address, uri.getPort()));
            socket.setSoTimeout(socketTimeoutMillis);
        } catch (IOException e) {
            throw new SourceException(e, 2001);
        }
        // A datagram stream has no known length, so it returns -1.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws SourceException {
        if (length == 0) {
            return 0;
        }
        // A new receive runs only once the last datagram is used up, so leftover bytes go out
        // first.
        if (packetRemaining == 0) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new SourceException(e, 2002);
            } catch (IOException e) {
                throw new SourceException(e, 2001);
            }
            packetRemaining = packet.getLength();
            // Listeners are told the whole datagram size once, when it arrives, not on each read.
            bytesTransferred(packetRemaining);
        }
        // For example, a 1500-byte datagram read with length 1000 gives 1000 bytes from offset 0,
        // then 500 from offset 1000.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, length);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        // Clearing it makes a reopened source receive a fresh datagram rather than reuse old
        // bytes.
        packetRemaining = 0;
    }
}
