package rtp;

import datasource.SourceException;

import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.StreamInput;

import parser.ParsingException;

/**
 * Reads one RTP packet per read and hands its payload to the output, timed from the packet's RTP
 * timestamp and the clock rate of payloadFormat. Times start at 0 for the first packet, or at the
 * time given to seek for the RTP timestamp given with it.
 */
public final class PacketExtractor {
    public final RtpMap payloadFormat;
    public final int trackId;
    public final byte[] packet = new byte[65507];
    public ExtractorOutput output;
    // -1 until the first packet or a seek fixes the RTP timestamp that startTimeUs belongs to.
    public long firstTimestamp = -1L;
    public long startTimeUs;

    public PacketExtractor(RtpMap payloadFormat, int trackId) {
        this.payloadFormat = payloadFormat;
        this.trackId = trackId;
    }

    public void init(ExtractorOutput output) {
        this.output = output;
    }

    public void seek(long nextRtpTimestamp, long timeUs) {
        firstTimestamp = nextRtpTimestamp;
        startTimeUs = timeUs;
    }

    /**
     * Returns -1 at the end of input and 0 otherwise. A packet without a version 2 RTP header
     * fails with a ParsingException.
     */
    public int read(StreamInput input, PositionHolder position) throws ParsingException, SourceException {
        int length = input.read(packet, 0, packet.length);
        if (length == -1) {
            return -1;
        }
        if (length < 12 || (packet[0] & 0xC0) != 0x80) {
            throw ParsingException.malformed("RTP packet of " + length + " bytes", null);
        }
        // Fixed 12-byte header, then 4 bytes per contributing source.
        int headerLength = 12 + 4 * (packet[0] & 0x0F);
        if (headerLength > length) {
            throw ParsingException.malformed("RTP header of " + headerLength + " bytes", null);
        }
        long timestamp = ((packet[4] & 0xFFL) << 24) | ((packet[5] & 0xFFL) << 16)
                | ((packet[6] & 0xFFL) << 8) | (packet[7] & 0xFFL);
        if (firstTimestamp == -1L) {
            firstTimestamp = timestamp;
        }
        long timeUs = startTimeUs + (timestamp - firstTimestamp) * 1_000_000L / payloadFormat.clockRate;
        byte[] payload = new byte[length - headerLength];
        System.arraycopy(packet, headerLength, payload, 0, payload.length);
        output.onSample(trackId, timeUs, payload);
        return 0;
    }
}
