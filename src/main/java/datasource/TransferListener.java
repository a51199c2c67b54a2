package datasource;

/**
 * Told how many bytes a data source has received.
 */
public interface TransferListener {
    void onBytesTransferred(DataSource source, boolean isNetwork, int bytes);
}
