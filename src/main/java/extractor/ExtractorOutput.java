package extractor;

/**
 * Receives the payload of each packet with its presentation time.
 */
public interface ExtractorOutput {
    void onSample(int trackId, long timeUs, byte[] payload);
}
