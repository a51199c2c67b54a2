/*
 * Once the permission request is granted, opens the shot screen from the private manage screen.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PrivateManagePermissionCallback extends StkPermissionHelper.ACallback {
    public final PrivateManageActivity activity;

    public PrivateManagePermissionCallback(PrivateManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGranted()
    {
        activity.startActivity(ShotActivity.class);
    }
}
