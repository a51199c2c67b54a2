package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumManagePermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumManageActivity activity;

    public AlbumManagePermissionCallback(AlbumManageActivity albummanageactivity)
    {
        activity = albummanageactivity;
    }

    @Override
    public final void onGranted()
    {
        AlbumManageActivity albummanageactivity = activity;
        // Loading starts only once permission is granted. The dialog is shown before the query
        // begins.
        albummanageactivity.showDialog(albummanageactivity.getString(R.string.loading));
        albummanageactivity.getData();
    }
}
