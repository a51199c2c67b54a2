package storage;

import android.content.Context;
import android.net.Uri;

import helper.AppUtils;

/**
 * Removes a file together with its row in the given MediaStore table.
 */
public class MediaStoreUtil {

    public static void deleteByPath(Context context, Uri uri, String path) {
        AppUtils.deleteFromMediaStore(context, uri, path);
    }
}
