package flc.ast.fragment.manage;

import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import file.model.FileInfo;
import flc.ast.StkFragment.StkBaseAdapter;
import helper.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes every selected item, then clears the selection and reloads the list.
 */
public final class DeleteFilesCallback implements RxUtil.Callback {

    public final DeletePermissionCallback owner;

    public DeleteFilesCallback(DeletePermissionCallback deletePermissionCallback) {
        this.owner = deletePermissionCallback;
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        BaseManageFragment baseManageFragment = this.owner.fragment;
        Iterator it = baseManageFragment.mAdapter.getSelectedItems().iterator();
        while (it.hasNext()) {
            FileInfo fileInfo = (FileInfo) it.next();
            int ordinal = BaseManageFragment.getManageType(baseManageFragment).ordinal();
            // Ordinal 0 is ManageType.audio, so reordering the enum changes which type goes
            // through the media store.
            if (ordinal != 0) {
                FileUtils.delete(fileInfo.path);
            } else {
                // audio files are deleted through the media store
                AppUtils.deleteFromMediaStore(baseManageFragment.mContext, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileInfo.path);
            }
        }
        // The emitted value is ignored; it only triggers accept.
        e.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        BaseManageFragment baseManageFragment = this.owner.fragment;
        baseManageFragment.dismissDialog();
        StkBaseAdapter stkBaseAdapter = baseManageFragment.mAdapter;
        // Leaves selection mode before initData reloads the list.
        stkBaseAdapter.defaultSelectable = false;
        stkBaseAdapter.clearSelection(stkBaseAdapter.selectedItems);
        baseManageFragment.initData();
    }
}
