/*
 * Runs after the permission helper reports a grant. If the exporter already has an export for the
 * dialog's APK, it shows a short toast; otherwise it asks through the reminder dialog, naming the
 * app and the export root folder.
 */
package dialogs;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.dialog.AppDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class ExportPermissionCallback extends StkPermissionHelper.ACallback {
public final AppDialog dialog;
public ExportPermissionCallback(AppDialog dialog) {
  this.dialog = dialog;
}
@Override
public void onGranted() {
  String apkPath=dialog.apkPath;
  if(AeExporter.getInstance().isExportExist(apkPath)){
    ToastUtils.showShort(R.string.text_export_exist);
  }else{
    String name=AppUtils.getAppName(apkPath);
    // The prompt text is formatted with the app name and AeExporter's root directory; the export
    // itself does not start here.
    dialog.exportReminderDialog.showPrompt(dialog.getContext().getString(R.string.text_export_prompt,name,AeExporter.getExportRootDir()));
  }
}
}
