// Stand-in for the maker's SDK (not served): stark.common.basic.utils.MediaUtil
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Media facts read from the file itself. */
public class MediaUtil {

    /** Duration in milliseconds, or 0 when the file has none or cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
