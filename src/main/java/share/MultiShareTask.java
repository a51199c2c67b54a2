package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Builds the content uris of several files off the main thread, then puts them on the prepared
 * ACTION_SEND_MULTIPLE intent and opens the chooser. Missing files are left out.
 */
public class MultiShareTask implements RxUtil.Callback<ArrayList<Uri>> {

    public final List<String> paths;
    public final Intent shareIntent;
    public final Context context;

    public MultiShareTask(List<String> paths, Intent shareIntent, Context context) {
        this.paths = paths;
        this.shareIntent = shareIntent;
        this.context = context;
    }

    @Override
    public void doBackground(ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                uris.add(UriUtils.file2Uri(file));
            }
        }
        emitter.onNext(uris);
    }

    @Override
    public void accept(ArrayList<Uri> uris) {
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }
}
