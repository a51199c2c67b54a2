/*
 * Adapts a UdpSource to RtpChannel. open, read, close and transfer listeners pass through to it,
 * and the local port comes from its socket. The transport string advertises that port and the next
 * one as a client_port pair, and an optional rtcpSource is closed along with it.
 */
package rtp;

import android.net.Uri;

import java.net.DatagramSocket;

import datasource.DataSpec;
import datasource.SourceException;
import datasource.TransferListener;
import datasource.UdpSource;

import primitives.IntUtil;

import util.Assertions;

public final class UdpRtpDataSource implements RtpChannel{
public final UdpSource dataSource;
public UdpRtpDataSource rtcpSource;
public UdpRtpDataSource(long timeoutMs) {
  dataSource=new UdpSource(IntUtil.checkedCast(timeoutMs));
}
@Override
public long open(DataSpec dataSpec) throws SourceException {
  dataSource.open(dataSpec);
  return -1L;
}
@Override
public int read(byte[] readBuffer,int offset,int readLength) throws SourceException {
  try {
    return dataSource.read(readBuffer,offset,readLength);
  }catch (SourceException e){
    // 2002 is the reason code treated as end of input
    if(e.reason!=2002){
      // Any other failure reason is rethrown unchanged.
      throw e;
    }
    return -1;
  }
}
@Override
public Uri getUri() {
  return dataSource.uri;
}
@Override
public void close() {
  dataSource.close();
  // rtcpSource is optional; when set, it is closed after the RTP source.
  if(rtcpSource!=null){
    rtcpSource.close();
  }
}
@Override
public void addTransferListener(TransferListener transferListener) {
  dataSource.addTransferListener(transferListener);
}
@Override
public RtpDataSource asRtpDataSource() {
  // Returns null, so code calling asRtpDataSource on a channel must handle this UDP case.
  return null;
}

@Override
public int getLocalPort() {
  DatagramSocket socket = dataSource.socket;
  // Reports -1 until the UdpSource has a socket.
  int socketLocalPort = socket == null ? -1 : socket.getLocalPort();
  return socketLocalPort;
}
@Override
public String getTransport() {
  int localRtpPort=getLocalPort();
  // This state check fails when there is no socket yet, for example before open.
  Assertions.checkState(localRtpPort!=-1);
  int localRtcpPort=localRtpPort+1;
  // For example, local port 5000 gives client_port=5000-5001.
  return "RTP/AVP;unicast;client_port="+localRtpPort+"-"+localRtcpPort;
}
}
