package dialogs;

import com.blankj.utilcode.util.k_2;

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
  k_2.g(documentationDialog.documentPath);
  ((DocDialogListener)documentationDialog.manageFragment).onDocDelete(documentationDialog.documentBean);
  documentationDialog.dismiss();
}
}
