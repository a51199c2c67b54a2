/*
 * Exercises the RTP pieces one at a time without a server: RtpMap parsing, the interleaved and UDP
 * data sources, RtpTrackLoader, SessionSnapshot equality and the request headers kept by
 * CallbackAdapter. Packets reach a source either pushed straight into an interleaved source's
 * packetQueue or sent as real datagrams, built by rtp, to a UDP source open on loopback. Loader
 * tests run load() on the test thread until the source's read times out. Recorder collects the
 * samples and the transport announcement, which arrives only after the main looper runs.
 */
package rtp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.listener.CallbackAdapter;
import collection.AttributeMap;
import extractor.ExtractorOutput;
import headers.HeaderStore;
import helper.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parser.ParsingException;
import transport.TransportListener;

/** RTSP/RTP pieces called directly. */
@RunWith(RobolectricTestRunner.class)
public class RtpPiecesTest {

    // --- rtpmap ---

    @Test
    public void parsesRtpMapWithAndWithoutChannels() throws Exception {
        // Without a third part after the clock rate, the channel count is -1.
        RtpMap video = RtpMap.parse("96 H264/90000");
        assertEquals(96, video.payloadType);
        assertEquals("H264", video.encodingName);
        assertEquals(90000, video.clockRate);
        assertEquals(-1, video.channels);
        // RtpMap compares by value, so a parsed map equals one built from the same payload type,
        // name, rate and channels.
        assertEquals(new RtpMap(97, "opus", 48000, 2), RtpMap.parse("97 opus/48000/2"));
    }

    @Test
    public void malformedRtpMapIsRejected() {
        // A non-numeric payload type or clock rate gives ParsingException, while a line missing
        // its space or its slash fails with IllegalArgumentException instead.
        assertThrows(ParsingException.class, () -> RtpMap.parse("x H264/90000"));
        assertThrows(ParsingException.class, () -> RtpMap.parse("0 PCMU/rate"));
        // A trailing slash leaves an empty channels part.
        assertThrows(ParsingException.class, () -> RtpMap.parse("0 PCMU/8000/"));
        assertThrows(IllegalArgumentException.class, () -> RtpMap.parse("96"));
        assertThrows(IllegalArgumentException.class, () -> RtpMap.parse("96 H264"));
    }

    // --- interleaved RtpDataSource ---

    @Test
    public void factoryOpensInterleavedSourceAndReadsLeftoversFirst() throws Exception {
        // For index 3 the factory's channel reports local port 6 and the interleaved pair 6-7.
        RtpChannel channel = new RtpSourceFactory(50).create(3);
        assertEquals(6, channel.getLocalPort());
        assertEquals("RTP/AVP/TCP;unicast;interleaved=6-7", channel.getTransport());
        RtpDataSource source = channel.asRtpDataSource();
        // Packets go straight into packetQueue; nothing is read from a socket.
        source.packetQueue.add(new byte[]{1, 2, 3, 4, 5});
        source.packetQueue.add(new byte[]{6, 7});

        // A read can split one packet and join the next. It takes 3 of the first 5 bytes, and the
        // remaining 4 and 5 are kept and returned ahead of 6 and 7 in the next read of 4.
        byte[] first = new byte[3];
        assertEquals(3, source.read(first, 0, 3));
        assertArrayEquals(new byte[]{1, 2, 3}, first);
        byte[] second = new byte[4];
        assertEquals(4, source.read(second, 0, 4));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, second);
        // A zero-length read returns 0 even with the queue empty; only a read that asks for bytes
        // waits.
        assertEquals(0, source.read(second, 0, 0));
        // Empty queue: the poll times out.
        assertEquals(-1, source.read(second, 0, 4));
    }

    @Test
    public void interleavedTransportNeedsOpen() {
        // getTransport on a source that was never opened throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new RtpDataSource(10).getTransport());
    }

    // --- UDP over loopback ---

    @Test
    public void udpSourceReadsDatagramsOnLoopback() throws Exception {
        UdpRtpDataSource source = new UdpRtpDataSource(200);
        // After open the socket has a positive local port on loopback, and the transport offers it
        // and the next port as the client pair.
        source.open(AppUtils.createDataSpec(0));
        int port = source.getLocalPort();
        assertTrue(port > 0);
        assertEquals("127.0.0.1", source.getUri().getHost());
        assertEquals("RTP/AVP;unicast;client_port=" + port + "-" + (port + 1), source.getTransport());
        // A UDP source has no interleaved form, so asRtpDataSource returns null.
        assertNull(source.asRtpDataSource());

        // One 5-byte datagram is read in two parts: 3 bytes, then a read asking for 10 returns
        // only the 2 left rather than waiting for more.
        send(port, new byte[]{1, 2, 3, 4, 5});
        byte[] head = new byte[3];
        assertEquals(3, source.read(head, 0, 3));
        assertArrayEquals(new byte[]{1, 2, 3}, head);
        byte[] tail = new byte[10];
        assertEquals(2, source.read(tail, 0, 10));
        assertEquals(4, tail[0]);
        // Nothing more arrives: the timeout (reason 2002) ends the input.
        assertEquals(-1, source.read(tail, 0, 10));
        source.close();
        assertEquals(-1, source.getLocalPort());
    }

    // --- loader ---

    @Test
    public void loaderRunsToEndAnnouncesTransportAndCloses() throws Exception {
        UdpRtpDataSource channel = openUdp();
        // Both packets are sent before load, so they wait in the socket's receive buffer. The
        // transport is read now because load closes the channel.
        send(channel.getLocalPort(), rtp(9000, 10), rtp(18000, 20, 21));
        String transport = channel.getTransport();
        Recorder recorder = new Recorder();
        // Track 2 is an H264 track at 90 kHz, with the recorder as both sample output and
        // transport listener and a factory that always hands back the open channel.
        RtpTrackLoader loader = new RtpTrackLoader(2, new TrackInfo(RtpMap.parse("96 H264/90000")),
                recorder, recorder, index -> channel);

        // Times count from the first packet: 9000 gives 0, and 18000 is 9000 ticks later, 9000 /
        // 90000 s = 100 000 µs. Each payload arrives without the 12-byte header, and the channel
        // is closed when load returns.
        loader.load();
        assertEquals(Arrays.asList(0L, 100_000L), recorder.times);
        assertArrayEquals(new byte[]{20, 21}, recorder.payloads.get(1));
        assertEquals(2, recorder.trackId);
        assertEquals(-1, channel.getLocalPort());

        // The transport callback is only delivered once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(transport, recorder.transport);
        assertSame(channel, recorder.channel);
    }

    @Test
    public void loaderAppliesPendingSeek() throws Exception {
        UdpRtpDataSource channel = openUdp();
        send(channel.getLocalPort(), rtp(9000, 1), rtp(18000, 2));
        Recorder recorder = new Recorder();
        RtpTrackLoader loader = new RtpTrackLoader(0, new TrackInfo(RtpMap.parse("96 H264/90000")),
                recorder, recorder, index -> channel);
        // With a seek pending at RTP time 9000 for 5 s, the first packet maps to 5 000 000 µs and
        // the second, 9000 ticks on, to 5 100 000. Afterwards seekTimeUs holds Long.MIN_VALUE + 1,
        // not the 5 s.
        loader.nextRtpTimestamp = 9000;
        loader.seekTimeUs = 5_000_000L;

        loader.load();
        assertEquals(Arrays.asList(5_000_000L, 5_100_000L), recorder.times);
        assertEquals(-9223372036854775807L, loader.seekTimeUs);
    }

    @Test
    public void cancelledLoaderStopsBeforeNextRead() throws Exception {
        UdpRtpDataSource channel = openUdp();
        send(channel.getLocalPort(), rtp(0, 1), rtp(3000, 2));
        Recorder recorder = new Recorder();
        RtpTrackLoader loader = new RtpTrackLoader(0, new TrackInfo(RtpMap.parse("0 PCMU/8000")),
                recorder, recorder, index -> channel);
        // The recorder cancels the load from inside the first sample, so the second packet, 3000
        // ticks on at 8 kHz, is never delivered; the channel is still closed.
        recorder.onSample = loader::cancelLoad;

        loader.load();
        assertEquals(1, recorder.times.size());
        assertEquals(-1, channel.getLocalPort());
    }

    @Test
    public void malformedPacketFailsLoadAndStillCloses() throws Exception {
        UdpRtpDataSource channel = openUdp();
        // Three bytes are too short for the 12-byte header, so load throws ParsingException and
        // the channel is still closed.
        send(channel.getLocalPort(), new byte[]{1, 2, 3});
        Recorder recorder = new Recorder();
        RtpTrackLoader loader = new RtpTrackLoader(0, new TrackInfo(RtpMap.parse("96 H264/90000")),
                recorder, recorder, index -> channel);

        assertThrows(ParsingException.class, loader::load);
        assertEquals(-1, channel.getLocalPort());
    }

    // --- session snapshot ---

    @Test
    public void snapshotsCompareByValue() throws Exception {
        // The two attribute maps hold the same pairs in a different insertion order, and the
        // snapshots are expected to be equal with equal hash codes.
        Map<String, String> a = new LinkedHashMap<>();
        a.put("framerate", "30");
        a.put("control", "trackID=1");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("control", "trackID=1");
        b.put("framerate", "30");
        SessionSnapshot one = new SessionSnapshot(session(null), new AttributeMap(a), RtpMap.parse("96 H264/90000"));
        SessionSnapshot two = new SessionSnapshot(session(null), new AttributeMap(b), RtpMap.parse("96 H264/90000"));
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());

        // Changing one attribute value, the session's control or the encoding name each makes a
        // snapshot unequal.
        b.put("framerate", "25");
        assertNotEquals(one, new SessionSnapshot(session(null), new AttributeMap(b), RtpMap.parse("96 H264/90000")));
        assertNotEquals(one, new SessionSnapshot(session("trackID=2"), new AttributeMap(a), RtpMap.parse("96 H264/90000")));
        assertNotEquals(one, new SessionSnapshot(session(null), new AttributeMap(a), RtpMap.parse("96 H265/90000")));
    }

    // --- headers ---

    @Test
    public void requestHeadersAreBuiltAndParsed() {
        // The constructor fills User-Agent, CSeq and Session in that order, with CSeq holding the
        // given 3.
        CallbackAdapter headers = new CallbackAdapter("ExoPlayerLib", "12345", 3);
        Map<String, Collection<String>> map = ((HeaderStore) headers.target).map;
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList("3"), new ArrayList<>(map.get("CSeq")));

        // putHeader trims name and value and matches the name regardless of case, so the 4 joins
        // the existing CSeq values instead of starting a new key.
        headers.putHeader(" cseq ", " 4 ");
        assertEquals(Arrays.asList("3", "4"), new ArrayList<>(map.get("CSeq")));

        // Lines without a colon are dropped and names take the same canonical case. Values are
        // trimmed with or without a space after the colon, repeats append, and an empty value is
        // kept as an empty string. The map ends with 6 keys: the 3 initial ones plus Content-Type,
        // Range and X-Empty.
        headers.parseHeaders(Arrays.asList("content-type: application/sdp", "garbage line",
                "Range: npt=0:10", "Content-Type:text/plain", "X-Empty:"));
        assertEquals(Arrays.asList("application/sdp", "text/plain"), new ArrayList<>(map.get("Content-Type")));
        assertEquals(Arrays.asList("npt=0:10"), new ArrayList<>(map.get("Range")));
        assertEquals(Arrays.asList(""), new ArrayList<>(map.get("X-Empty")));
        assertEquals(6, map.size());

        // A null session leaves out the Session header.
        Map<String, Collection<String>> noSession = ((HeaderStore) new CallbackAdapter("ua", null, 1).target).map;
        assertEquals(Arrays.asList("User-Agent", "CSeq"), new ArrayList<>(noSession.keySet()));
    }

    // --- helpers ---

    private static SessionInfo session(String control) {
        // Only control varies between the snapshots built from this helper.
        return new SessionInfo("video", 0, "RTP/AVP", 96, -1, "packetization-mode=1", control, null);
    }

    private static UdpRtpDataSource openUdp() throws Exception {
        UdpRtpDataSource channel = new UdpRtpDataSource(100);
        channel.open(AppUtils.createDataSpec(0));
        return channel;
    }

    /**
     * Each call opens a socket on any free port, sends every datagram in order to the loopback
     * port and closes the socket.
     */
    private static void send(int port, byte[]... datagrams) throws Exception {
        try (DatagramSocket sender = new DatagramSocket()) {
            for (byte[] data : datagrams) {
                sender.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
            }
        }
    }

    /** A version 2 RTP packet with payload type 96 and the given timestamp. */
    private static byte[] rtp(long timestamp, int... payload) {
        // There are 12 fixed header bytes: 0x80 is version 2 with no padding, extension or CSRC
        // count, byte 1 is payload type 96 with the marker bit clear, and the sequence number and
        // SSRC stay zero.
        byte[] packet = new byte[12 + payload.length];
        packet[0] = (byte) 0x80;
        packet[1] = 96;
        // Bytes 4 to 7 hold the timestamp big-endian: 9000 is 0x2328, giving 0, 0, 0x23, 0x28.
        for (int i = 0; i < 4; i++) {
            packet[4 + i] = (byte) (timestamp >> (24 - 8 * i));
        }
        for (int i = 0; i < payload.length; i++) {
            packet[12 + i] = (byte) payload[i];
        }
        return packet;
    }

    /**
     * Records what the loader reports. onSample optionally runs a hook, which one test uses to
     * cancel the loader mid-load.
     */
    private static final class Recorder implements ExtractorOutput, TransportListener {
        final List<Long> times = new ArrayList<>();
        final List<byte[]> payloads = new ArrayList<>();
        int trackId = -1;
        Runnable onSample;
        String transport;
        RtpChannel channel;

        @Override
        public void onSample(int trackId, long timeUs, byte[] payload) {
            this.trackId = trackId;
            times.add(timeUs);
            payloads.add(payload);
            // The hook runs after the sample is stored, so a cancelling hook still leaves that
            // sample recorded.
            if (onSample != null) {
                onSample.run();
            }
        }

        @Override
        public void onTransportReady(String transport, RtpChannel channel) {
            this.transport = transport;
            this.channel = channel;
        }
    }
}
