package flc.ast.fragment.manage;

import com.blankj.utilcode.util.FileUtils;

import file.model.MediaFileInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads files matching the given types, in the same way as DocLoadCallback, for the zip screen.
 */
public final class ZipLoadCallback implements RxUtil.Callback {

    public final ZipManageFragment fragment;
    public final ArrayList types;

    public ZipLoadCallback(ZipManageFragment zipManageFragment, ArrayList arrayList) {
        this.fragment = zipManageFragment;
        this.types = arrayList;
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        List loadDoc = MediaLoader.loadDoc(this.types);
        ArrayList arrayList = new ArrayList();
        // The loop mutates loadDoc, so its size is re-read on every pass.
        for (int i = 0; i < loadDoc.size(); i++) {
            // skip entries whose file no longer exists
            if (!FileUtils.isFileExists(((MediaInfo) loadDoc.get(i)).getPath())) {
                // Removing at i shifts the next entry into slot i. The i-- re-checks that slot so
                // no entry is skipped.
                loadDoc.remove(i);
                i--;
                continue;
            }
            arrayList.add(new MediaFileInfo((MediaInfo) loadDoc.get(i)));
        }
        e.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        ZipManageFragment zipManageFragment = this.fragment;
        // Sets the list before dismissing the dialog.
        zipManageFragment.mAdapter.setList(list);
        zipManageFragment.dismissDialog();
    }
}
