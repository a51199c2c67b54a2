// Stand-in for the maker's SDK (not served): stark.common.basic.utils.IntentUtil
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** Intents to open screens and to share one file through the system chooser. */
public class IntentUtil {

    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void shareImage(Context context, String text, String path) {
        share(context, path, "image/*", text);
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*", null);
    }

    public static void shareAudio(Context context, String path) {
        share(context, path, "audio/*", null);
    }

    public static void shareFile(Context context, String path) {
        share(context, path, "*/*", null);
    }

    private static void share(Context context, String path, String mimeType, String text) {
        Uri uri = UriUtils.file2Uri(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
