package datasource;

import android.net.Uri;

/**
 * Reads bytes from the place a DataSpec names. open returns the length, or -1 when it is unknown;
 * read returns -1 at the end of input.
 */
public interface DataSource {
    long open(DataSpec dataSpec) throws SourceException;

    int read(byte[] buffer, int offset, int length) throws SourceException;

    Uri getUri();

    void close() throws SourceException;

    void addTransferListener(TransferListener transferListener);
}
