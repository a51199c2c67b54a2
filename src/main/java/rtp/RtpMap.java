/*
 * Holds one parsed rtpmap entry: payload type, encoding name, clock rate, and a channel count that
 * is -1 when absent. parse reads a payload type and a slash-separated encoding description,
 * wrapping number errors in ParsingException. equals and hashCode cover all four fields.
 */
package rtp;

import parser.ParsingException;

import util.Assertions;

public final class RtpMap {
public final int payloadType;
public final String encodingName;
public final int clockRate;
public final int channels;
public RtpMap(int payloadType, String encodingName, int clockRate, int channels) {
  this.payloadType = payloadType;
  this.encodingName = encodingName;
  this.clockRate = clockRate;
  this.channels = channels;
}
public static RtpMap parse(String rtpmap) throws ParsingException {
  // Splits only at the first space, so "96 H264/90000" gives "96" and "H264/90000"; text without a
  // space fails the argument check.
  String[] rtpMapArray = rtpmap.split(" ", 2);
  Assertions.checkArgument(rtpMapArray.length==2);
  String payloadTypeText = rtpMapArray[0];
  int payloadType;
  try {
    payloadType = Integer.parseInt(payloadTypeText);
  }catch (NumberFormatException e){
    // The offending text goes into the ParsingException along with the original number error.
    throw ParsingException.malformed(payloadTypeText, e);
  }
  rtpMapArray[1] = rtpMapArray[1].trim();
  // A limit of -1 keeps trailing empty fields, so "PCMU/8000/" yields three parts, and its empty
  // channel text then fails to parse.
  String[] mediaInfoArray = rtpMapArray[1].split("/", -1);
  Assertions.checkArgument(mediaInfoArray.length>=2);
  String encodingName = mediaInfoArray[0];
  String clockRateText = mediaInfoArray[1];
  int clockRate;
  try {
    clockRate = Integer.parseInt(clockRateText);
  }catch (NumberFormatException e){
    throw ParsingException.malformed(clockRateText, e);
  }
  // Channels are set only when there are exactly three parts, as in "L16/44100/2", which gives 2;
  // with four or more parts, channels stays -1.
  int channels = -1;
  if(mediaInfoArray.length==3){
    String channelsText = mediaInfoArray[2];
    try {
      channels = Integer.parseInt(channelsText);
    }catch (NumberFormatException e){
      throw ParsingException.malformed(channelsText, e);
    }
  }
  return new RtpMap(payloadType,encodingName,clockRate,channels);
}

@Override
public boolean equals(Object o) {
  if(this==o){
    return true;
  }
  if(o==null||RtpMap.class!= o.getClass()){
    return false;
  }
  RtpMap rtpMap=(RtpMap) o;
  // Encoding names are compared case-sensitively.
  return payloadType==rtpMap.payloadType&&encodingName.equals(rtpMap.encodingName)&&
    clockRate==rtpMap.clockRate&&channels==rtpMap.channels;
}
@Override
public int hashCode() {
  int result = 7;
  result = 31 * result + payloadType;
  result = 31 * result + encodingName.hashCode();
  result = 31 * result + clockRate;
  result = 31 * result + channels;
  return result;
}
}
