// Stand-in for the maker's SDK (not served): stark.common.basic.utils.FileP2pUtil
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies an app-private file to public storage. */
public class FileP2pUtil {

    /** Copies the video into the public Movies collection (nothing is copied on failure). */
    public static void copyPrivateVideoToPublic(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.getName());
            if (FileUtils.copy(file, dest)) {
                FileUtils.notifySystemToScan(dest);
            }
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        values.put(MediaStore.Video.Media.MIME_TYPE, mime != null ? mime : "video/*");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
        }
    }
}
