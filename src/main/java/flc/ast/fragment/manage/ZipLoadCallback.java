/*
 * Loads documents of the given types in the background and shows them in the zip manage fragment's
 * list. doBackground keeps only entries whose file still exists, wraps each as MediaFileInfo and
 * emits the list once. accept sets the list on the adapter and then closes the loading dialog.
 */
package flc.ast.fragment.manage;

import com.blankj.utilcode.util.FileUtils;

import file.model.MediaFileInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class ZipLoadCallback implements RxUtil.Callback {

    public final ZipManageFragment fragment;
    public final ArrayList types;

    public ZipLoadCallback(ZipManageFragment fragment, ArrayList types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // types is passed unchanged to MediaLoader.loadDoc and decides which files are returned.
        List<MediaInfo> docs = MediaLoader.loadDoc(this.types);
        ArrayList infos = new ArrayList();
        // The loop mutates docs, so its size is re-read on every pass.
        for (int i = 0; i < docs.size(); i++) {
            // skip entries whose file no longer exists
            if (!FileUtils.isFileExists(docs.get(i).getPath())) {
                docs.remove(i);
                // Stepping back keeps the index on the item that slid into the removed slot.
                i--;
                continue;
            }
            infos.add(new MediaFileInfo(docs.get(i)));
        }
        emitter.onNext(infos);
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        fragment.mAdapter.setList(list);
        fragment.dismissDialog();
    }
}
