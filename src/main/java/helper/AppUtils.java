package helper;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import datasource.DataSpec;

/**
 * Removes a file and its row in the given MediaStore table.
 */
public class AppUtils {

    public static void deleteFromMediaStore(Context context, Uri uri, String path) {
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        new File(path).delete();
    }

    /**
     * The spec of an incoming RTP stream on the given local port of the loopback address.
     */
    public static DataSpec createDataSpec(int port) {
        return new DataSpec(Uri.parse("rtp://127.0.0.1:" + port));
    }

    /**
     * dp to px with the context's display density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
