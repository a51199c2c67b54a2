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
 * Loads documents matching the given types and keeps only the entries that pass the
 * FileUtils.isFileExists check.
 */
public final class DocLoadCallback implements RxUtil.Callback {

    public final DocManageFragment fragment;
    public final ArrayList types;

    public DocLoadCallback(DocManageFragment docManageFragment, ArrayList arrayList) {
        this.fragment = docManageFragment;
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
        DocManageFragment docManageFragment = this.fragment;
        // Sets the list before dismissing the dialog.
        docManageFragment.mAdapter.setList(list);
        docManageFragment.dismissDialog();
    }
}
