package extractor;

import datasource.DataSource;
import datasource.SourceException;

/**
 * Reads from a data source and counts the position. length is -1 when unknown.
 */
public final class StreamInput {
    public final DataSource source;
    public final long length;
    public long position;

    public StreamInput(DataSource source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    /**
     * Returns the number of bytes read, or -1 at the end of input.
     */
    public int read(byte[] buffer, int offset, int length) throws SourceException {
        int bytesRead = source.read(buffer, offset, length);
        if (bytesRead != -1) {
            position += bytesRead;
        }
        return bytesRead;
    }
}
