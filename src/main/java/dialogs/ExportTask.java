/*
 * Exports the dialog's APK inside RxUtil's background callback and emits the exporter's boolean
 * result. The result handler then shows a success or failure toast and closes both the app dialog
 * and its loading dialog.
 */
package dialogs;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.dialog.AppDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ExportTask implements RxUtil.Callback<Boolean> {
public final AppDialog dialog;
public ExportTask(AppDialog dialog) {
  this.dialog = dialog;
}
@Override
public void doBackground(ObservableEmitter<Boolean> emitter) {
  // Exactly one value is emitted, the result of AeExporter's export for apkPath.
  emitter.onNext(AeExporter.getInstance().export(dialog.apkPath));
}
@Override
public void accept(Boolean result) {
  // A null result counts as failure; both dialogs close on either outcome.
  if(result!=null&&result){
    ToastUtils.showShort(dialog.getContext().getString(R.string.text_export_success));
  }else{
    ToastUtils.showShort(dialog.getContext().getString(R.string.text_export_fail));
  }
  dialog.dismiss();
  dialog.loadingDialog.dismiss();
}
}
