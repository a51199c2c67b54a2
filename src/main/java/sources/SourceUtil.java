package sources;

import java.io.IOException;

import datasource.DataSource;

public final class SourceUtil {
    private SourceUtil() {
    }

    /**
     * Closes the source if there is one, ignoring failures.
     */
    public static void closeQuietly(DataSource source) {
        if (source == null) {
            return;
        }
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }
}
