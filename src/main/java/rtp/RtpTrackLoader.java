/*
 * Loads one RTP track. It creates a channel for trackId, posts the channel and its transport
 * string to the transport listener through a handler, then feeds the channel through a
 * PacketExtractor into the output until the input ends or the load is canceled. Seek and cancel
 * requests reach the loop through volatile fields checked before each read, and the channel is
 * closed however load exits.
 */
package rtp;

import android.os.Handler;

import datasource.Loadable;
import datasource.SourceException;

import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.StreamInput;

import parser.ParsingException;

import sources.SourceUtil;

import transport.TransportListener;

import util.PlayerUtils;

public final class RtpTrackLoader implements Loadable {
public final int trackId;
public final TrackInfo trackInfo;
public final TransportListener transportListener;
public final ExtractorOutput output;
public final Handler handler;
public final SourceFactory sourceFactory;
// -9223372036854775807L marks an unset seek time
public volatile long seekTimeUs;
/**
 * This timestamp is passed to the extractor with a pending seek; this class only reads it.
 */
public volatile long nextRtpTimestamp;
public volatile boolean canceled;
/**
 * Created inside load, so it is null until load has started.
 */
public PacketExtractor extractor;
public RtpTrackLoader(int trackId, TrackInfo trackInfo, TransportListener transportListener, ExtractorOutput output,
  SourceFactory sourceFactory) {
  this.trackId=trackId;
  this.trackInfo=trackInfo;
  this.transportListener=transportListener;
  this.output=output;
  handler= PlayerUtils.createHandler(null);
  this.sourceFactory=sourceFactory;
  this.seekTimeUs= -9223372036854775807L;
}
@Override
public void load() throws ParsingException, SourceException {
  RtpChannel channel = null;
  try {
    channel = sourceFactory.create(trackId);
    String transport = channel.getTransport();
    // The lambda needs an effectively final copy, because channel is assigned twice and cannot be
    // captured.
    RtpChannel readyChannel = channel;
    // The listener is told before extraction begins; the callback runs through the handler, not
    // inline here.
    handler.post(() -> transportListener.onTransportReady(transport, readyChannel));
    StreamInput input = new StreamInput(channel, 0L, -1L);
    extractor = new PacketExtractor(trackInfo.payloadFormat, trackId);
    extractor.init(output);
    while (true) {
      if(canceled){
        break;
      }
      // A pending seek is applied once, and then the marker is reset so it is not repeated on the
      // next pass.
      if(seekTimeUs!=-9223372036854775807L){
        extractor.seek(nextRtpTimestamp,seekTimeUs);
        seekTimeUs = -9223372036854775807L;
      }
      // A new PositionHolder is passed on every read, and its value is not used afterwards.
      if (extractor.read(input, new PositionHolder()) == -1) {
        break;
      }
    }
  } finally {
    SourceUtil.closeQuietly(channel);
  }
}
@Override
public void cancelLoad() {
  // Takes effect at the next loop check, so a read already waiting for a packet finishes first.
  canceled = true;
}
}
