/*
 * Turns each path into a content uri and opens the system chooser with an audio intent. It picks
 * single or multiple send from how many uris it built.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares audio files through the system chooser: one file as a single stream, several as a list.
 */
public class ShareUtils {

    public static void shareFiles(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // Every path is converted, whether or not the file exists; nothing is filtered out
            // here.
            uris.add(UriUtils.file2Uri(new File(path)));
        }
        // Exactly one uri gives ACTION_SEND with a single EXTRA_STREAM. Zero or two and more give
        // ACTION_SEND_MULTIPLE with the list, so an empty path list still opens the chooser.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("audio/*");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // Without this flag the receiving app could not read the content uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share to"));
    }
}
