/*
 * Once permission is granted, shows a dialog with the loading text, then asks the album manage
 * screen to load its data.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumManagePermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumManageActivity activity;

    public AlbumManagePermissionCallback(AlbumManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGranted()
    {
        activity.showDialog(activity.getString(R.string.loading));
        activity.getData();
    }
}
