// Stand-in for the maker's SDK (not served): stark.common.basic.utils.MimeUtils
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

/** Kind of a file judged from the MIME type of its extension (any case). */
public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return mimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return mimeType(path).startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        return mimeType(path).startsWith("audio/");
    }

    private static String mimeType(String path) {
        String ext = FileUtils.getFileExtension(path).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }
}
