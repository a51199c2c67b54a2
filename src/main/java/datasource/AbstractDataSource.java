/*
 * Base for data sources that keeps their transfer listeners and tells each one how many bytes
 * arrived, tagged with whether the source is a network source.
 */
package datasource;

import java.util.ArrayList;

public abstract class AbstractDataSource implements DataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners = new ArrayList<>(1);

    protected AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Adding the same listener again keeps a single entry, so it is not told twice.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
        }
    }

    protected final void bytesTransferred(int bytes) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBytesTransferred(this, isNetwork, bytes);
        }
    }
}
