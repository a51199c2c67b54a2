package callback;

import dialogs.ClickDeleteListener;
import dialogs.ZipDeletePermissionCallback;

import flc.ast.dialog.ZipDialog;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Callback object whose kind picks the role. 10: the zip popup's delete confirmation (target
 * ZipDialog).
 */
public final class IdProviderHelper implements ClickDeleteListener {

    public final int kind;
    public final Object target;

    public IdProviderHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClickDelete() {
        // Deleting needs the storage permission; ZipDeletePermissionCallback does the work.
        ZipDialog dialog = (ZipDialog) target;
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(dialog.getContext().getString(2131886389))
                .callback(new ZipDeletePermissionCallback(dialog))
                .request();
    }
}
