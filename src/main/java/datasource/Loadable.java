package datasource;

import java.io.IOException;

/**
 * Work that load runs on a loader thread until done; cancelLoad asks it to stop early.
 */
public interface Loadable {
    void load() throws IOException;

    void cancelLoad();
}
