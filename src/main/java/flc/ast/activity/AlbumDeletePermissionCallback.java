/*
 * Once the permission request is granted, starts the background deletion of the album manage
 * screen's selected items, passing itself so the delete callback can reach the activity.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumDeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumManageActivity activity;

    public AlbumDeletePermissionCallback(AlbumManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGranted()
    {
        RxUtil.create(new AlbumDeleteCallback(this));
    }
}
