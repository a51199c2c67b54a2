/*
 * Serves RTP packets from packetQueue as a byte stream. Each read first drains bytes left over
 * from the previous packet, then waits up to timeoutMs for at most one more packet and keeps
 * whatever does not fit for the next call. open only records the URI's port, which getTransport
 * uses to build an interleaved TCP transport string; close does nothing.
 */
package rtp;

import android.net.Uri;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import datasource.AbstractDataSource;
import datasource.DataSpec;

import util.Assertions;

public final class RtpDataSource extends AbstractDataSource implements RtpChannel {
public final long timeoutMs;
public final LinkedBlockingQueue<byte[]> packetQueue;
public byte[] pendingBytes;
public int port;
public RtpDataSource(long timeoutMs) {
  super(true);
  this.timeoutMs=timeoutMs;
  packetQueue=new LinkedBlockingQueue<>();
  pendingBytes=new byte[0];
  port=-1;
}
@Override
public long open(DataSpec dataSpec) {
  port=dataSpec.uri.getPort();
  return -1L;
}
@Override
public int read(byte[] readBuffer,int offset,int readLength) {
  // A zero-length read returns 0 without touching the queue.
  if(readLength==0){
    return 0;
  }
  int bytesRead=0;
  int pendingBytesToRead=Math.min(readLength,pendingBytes.length);
  System.arraycopy(pendingBytes,0,readBuffer,offset,pendingBytesToRead);
  // The unconsumed tail becomes the new pending buffer; for example, 10 pending bytes and a
  // readLength of 4 copy 4 bytes and keep 6.
  pendingBytes=Arrays.copyOfRange(pendingBytes,pendingBytesToRead,pendingBytes.length);
  bytesRead+=pendingBytesToRead;
  // The call returns without blocking when pending bytes alone fill the request.
  if(bytesRead==readLength){
    return bytesRead;
  }
  byte[] packet;
  try {
    packet=packetQueue.poll(timeoutMs,TimeUnit.MILLISECONDS);
  }catch (InterruptedException e){
    // Restores the interrupt flag and reports end of input.
    Thread.currentThread().interrupt();
    return -1;
  }
  // Leftover bytes already copied are returned; only an empty read ends the input.
  if(packet==null){
    return bytesRead>0?bytesRead:-1;
  }
  int left=readLength-bytesRead;
  int bytesWrite=Math.min(left,packet.length);
  System.arraycopy(packet,0,readBuffer,offset+bytesRead,bytesWrite);
  bytesRead+=bytesWrite;
  // Only one packet is taken per read; for example, with 3 bytes left to fill and a 10-byte
  // packet, 3 bytes are copied and 7 are kept pending.
  if(bytesWrite<packet.length){
    pendingBytes=Arrays.copyOfRange(packet,bytesWrite,packet.length);
  }
  return bytesRead;
}
@Override
public Uri getUri() {
  return null;
}
@Override
public void close() {

}
@Override
public RtpDataSource asRtpDataSource() {
  return this;
}
@Override
public int getLocalPort() {
  return port;
}
@Override
public String getTransport() {
  // open must have set a port first, or this state check fails.
  Assertions.checkState(port!=-1);
  int localRtpPort=port;
  int localRtcpPort=port+1;
  // For example, port 4 gives interleaved=4-5, pairing the port with the next one.
  return "RTP/AVP/TCP;unicast;interleaved="+localRtpPort+"-"+localRtcpPort;
}
}
