/*
 * After the permission helper reports a grant, deletes the archive at the dialog's filePath, hands
 * the dialog's bean to its listener's onDocDelete, and then dismisses the dialog.
 */
package dialogs;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.dialog.ZipDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class ZipDeletePermissionCallback extends StkPermissionHelper.ACallback{
public final ZipDialog dialog;
public ZipDeletePermissionCallback(ZipDialog dialog) {
  this.dialog = dialog;
}
@Override
public void onGranted() {
  FileUtils.delete(dialog.filePath);
  dialog.listener.onDocDelete(dialog.bean);
  dialog.dismiss();
}
}
