package media;

import android.content.Context;
import android.net.Uri;

import helper.AppUtils;

/**
 * Removes a photo or video together with its MediaStore row.
 */
public class MediaStoreUtils {

    public static void deleteMedia(Context context, Uri uri, String path) {
        AppUtils.deleteFromMediaStore(context, uri, path);
    }
}
