/*
 * Value snapshot of a session. The constructor copies eight fields from the given SessionInfo and
 * stores a separate format attribute map and parsed RtpMap beside them. equals and hashCode cover
 * all ten fields, so two snapshots match only when every session field, the format map and the
 * RtpMap agree.
 */
package rtp;

import collection.AttributeMap;
import collection.MapUtil;

import util.PlayerUtils;

public final class SessionSnapshot {
public final String name;
public final String protocol;
public final AttributeMap format;
public final int port;
public final int payloadType;
public final int channels;
public final RtpMap rtpMap;
public final String fmtpParameters;
public final String control;
public final String connection;
/**
 * format and rtpMap are kept as the given references; only the SessionInfo fields are read here.
 */
public SessionSnapshot(SessionInfo originalSession,AttributeMap format,RtpMap rtpMap) {
  name=originalSession.name;
  port=originalSession.port;
  protocol=originalSession.protocol;
  payloadType=originalSession.payloadType;
  channels=originalSession.channels;
  fmtpParameters=originalSession.fmtpParameters;
  control=originalSession.control;
  connection=originalSession.connection;
  this.format=format;
  this.rtpMap=rtpMap;
}
@Override
public boolean equals(Object o) {
  if(this==o){
    return true;
  }
  if(o==null||SessionSnapshot.class!= o.getClass()){
    return false;
  }
  SessionSnapshot otherSnapshot=(SessionSnapshot) o;
  // name, protocol and rtpMap must be non-null, or equals throws; fmtpParameters, control and
  // connection may be null and are compared through PlayerUtils.areEqual.
  return name.equals(otherSnapshot.name)&&port==otherSnapshot.port&&protocol.equals(otherSnapshot.protocol)
    &&payloadType==otherSnapshot.payloadType&&channels==otherSnapshot.channels&&MapUtil.isEqual(format,otherSnapshot.format)&&
    rtpMap.equals(otherSnapshot.rtpMap)&&PlayerUtils.areEqual(fmtpParameters,otherSnapshot.fmtpParameters)&&PlayerUtils.areEqual(control,otherSnapshot.control)
    &&PlayerUtils.areEqual(connection,otherSnapshot.connection);
}
@Override
public int hashCode() {
  int result = 7;
  result = 31 * result + name.hashCode();
  result = 31 * result + port;
  result = 31 * result + protocol.hashCode();
  result = 31 * result + payloadType;
  result = 31 * result + channels;
  // format is hashed directly, so it must be non-null here, unlike the three optional strings
  // below.
  result = 31 * result + format.hashCode();
  result = 31 * result + rtpMap.hashCode();
  // A null optional string adds 0, so two snapshots with matching nulls hash alike, in line with
  // the null-tolerant comparison in equals.
  result = 31 * result + (fmtpParameters == null ? 0 : fmtpParameters.hashCode());
  result = 31 * result + (control == null ? 0 : control.hashCode());
  result = 31 * result + (connection == null ? 0 : connection.hashCode());
  return result;
}
}
