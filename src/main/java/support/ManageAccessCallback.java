/*
 * Permission callback that opens BaseManageActivity with the given manage fragment class once
 * access is granted. Only the granted case is handled here.
 */
package support;

import flc.ast.activity.BaseManageActivity;
import flc.ast.fragment.FileManagementFragment;
import flc.ast.fragment.manage.BaseManageFragment;

import stark.common.basic.utils.StkPermissionHelper;

/** Opens the document or archive screen once the all-files permission is granted. */
public class ManageAccessCallback extends StkPermissionHelper.ACallback {
    private final FileManagementFragment fragment;
    /**
     * Passed unchanged to BaseManageActivity.goTo as the screen to show.
     */
    private final Class<? extends BaseManageFragment> target;

    public ManageAccessCallback(FileManagementFragment fragment, Class<? extends BaseManageFragment> target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onGranted() {
        BaseManageActivity.goTo(fragment.mContext, target);
    }
}
