package util;

import android.content.Context;
import android.net.Uri;

import helper.AppUtils;

/**
 * Removes a file together with its MediaStore row.
 */
public class MediaStoreUtil {

    public static void delete(Context context, Uri uri, String path) {
        AppUtils.deleteFromMediaStore(context, uri, path);
    }
}
