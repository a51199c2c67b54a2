/*
 * Deletes every selected item of a manage fragment in the background, then leaves edit mode and
 * reloads. The fragment is reached through the DeletePermissionCallback that created this
 * callback. So deletion starts only after that permission callback is granted.
 */
package flc.ast.fragment.manage;

import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import file.model.FileInfo;
import flc.ast.StkFragment.StkBaseAdapter;
import helper.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class DeleteFilesCallback implements RxUtil.Callback {

    public final DeletePermissionCallback owner;

    public DeleteFilesCallback(DeletePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        BaseManageFragment fragment = this.owner.fragment;
        Iterator it = fragment.mAdapter.getSelectedItems().iterator();
        while (it.hasNext()) {
            FileInfo fileInfo = (FileInfo) it.next();
            // The branch depends on enum declaration order: ordinal 0 is ManageType.audio, so
            // reordering ManageType changes which items go through the media store.
            int ordinal = BaseManageFragment.getManageType(fragment).ordinal();
            if (ordinal != 0) {
                FileUtils.delete(fileInfo.path);
            } else {
                // audio files are deleted through the media store
                AppUtils.deleteFromMediaStore(fragment.mContext, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileInfo.path);
            }
        }
        // The emitted value is unused; emitting is what makes accept run.
        emitter.onNext("");
    }

    @Override
    public final void accept(Object result) {
        BaseManageFragment fragment = this.owner.fragment;
        fragment.dismissDialog();
        StkBaseAdapter adapter = fragment.mAdapter;
        // Selection mode is switched off and the selection cleared before initData reloads, so
        // removed items do not stay selected.
        adapter.defaultSelectable = false;
        adapter.clearSelection(adapter.selectedItems);
        fragment.initData();
    }
}
