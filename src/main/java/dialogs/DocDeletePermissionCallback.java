/*
 * After the permission helper reports a grant, deletes the file at the dialog's documentPath,
 * hands documentBean to manageFragment's onDocDelete, and then dismisses the dialog.
 */
package dialogs;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.dialog.DocumentationDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class DocDeletePermissionCallback extends StkPermissionHelper.ACallback{
public final DocumentationDialog dialog;
public DocDeletePermissionCallback(DocumentationDialog dialog) {
  this.dialog = dialog;
}
@Override
public void onGranted() {
  FileUtils.delete(dialog.documentPath);
  ((DocDialogListener)dialog.manageFragment).onDocDelete(dialog.documentBean);
  dialog.dismiss();
}
}
