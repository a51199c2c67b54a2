package extractor;

/**
 * Where an extractor asks the next read to start; packet streams never set it.
 */
public final class PositionHolder {
    public long position;
}
