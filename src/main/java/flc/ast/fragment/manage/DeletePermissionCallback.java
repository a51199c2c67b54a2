/*
 * Once the delete permission is granted, starts the background deletion via DeleteFilesCallback,
 * which reads the fragment from this object.
 */
package flc.ast.fragment.manage;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DeletePermissionCallback extends StkPermissionHelper.ACallback {

    public final BaseManageFragment fragment;

    public DeletePermissionCallback(BaseManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        RxUtil.create(new DeleteFilesCallback(this));
    }
}
