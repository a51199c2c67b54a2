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
  DocumentationDialog documentationDialog=dialog;
  // manageFragment must implement DocDialogListener, or the cast throws. The listener is told
  // before the dialog closes.
  FileUtils.delete(documentationDialog.documentPath);
  ((DocDialogListener)documentationDialog.manageFragment).onDocDelete(documentationDialog.documentBean);
  documentationDialog.dismiss();
}
}
