/*
 * Creates an RtpDataSource for a track index and opens it on the DataSpec that AppUtils builds
 * from index*2 (track 3 passes 6) before returning it, so the port is already recorded.
 */
package rtp;

import datasource.DataSpec;

import helper.AppUtils;

public final class RtpSourceFactory implements SourceFactory {
public final long timeoutMs;
public RtpSourceFactory(long timeoutMs) {
  this.timeoutMs=timeoutMs;
}
@Override
public RtpChannel create(int index) {
  RtpDataSource rtpSource=new RtpDataSource(timeoutMs);
  DataSpec dataSpec=AppUtils.createDataSpec(index*2);
  rtpSource.open(dataSpec);
  return rtpSource;
}
}
