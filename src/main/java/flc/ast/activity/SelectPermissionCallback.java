/*
 * When the requested permissions are granted, shows a loading dialog with the select-loading text
 * and then starts SelectActivity's data load.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelectPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelectActivity activity;

    public SelectPermissionCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.showDialog(activity.getString(R.string.text_select_loading));
        SelectActivity.loadData(activity);
    }
}
