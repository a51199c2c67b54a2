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
 * Shares several videos: their content uris are made off the main thread, then put on the prepared
 * ACTION_SEND_MULTIPLE intent, which opens in a chooser.
 */
public final class ShareVideosTask implements RxUtil.Callback<ArrayList<Uri>> {
    public final List<String> paths;
    public final Intent intent;
    public final Context context;

    public ShareVideosTask(List<String> paths, Intent intent, Context context) {
        this.paths = paths;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void doBackground(ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(i_2.m(new File(path)));
        }
        emitter.onNext(uris);
    }

    @Override
    public void accept(ArrayList<Uri> uris) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, ""));
    }
}
