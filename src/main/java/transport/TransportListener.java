package transport;

import rtp.RtpChannel;

/**
 * Told the transport string of a channel once it is open, before any data is read.
 */
public interface TransportListener {
    void onTransportReady(String transport, RtpChannel channel);
}
