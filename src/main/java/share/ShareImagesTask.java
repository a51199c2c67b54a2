package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.i_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Turns the paths into content uris in the background, then sends them all with the given
 * multi-send intent through the system chooser.
 */
public final class ShareImagesTask implements RxUtil.Callback<ArrayList<Uri>> {
    public final List<String> paths;
    public final Intent intent;
    public final Context context;

    public ShareImagesTask(List<String> paths, Intent intent, Context context) {
        this.paths = paths;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void doBackground(ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            Uri uri = i_2.m(new File(path));
            // Files that no longer give a uri are left out.
            if (uri != null) {
                uris.add(uri);
            }
        }
        emitter.onNext(uris);
    }

    @Override
    public void accept(ArrayList<Uri> uris) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
