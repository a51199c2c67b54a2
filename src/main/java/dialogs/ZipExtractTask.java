/*
 * Unzips the dialog's archive into an appDecompression folder under PathUtils' external-first
 * files path, inside RxUtil's background callback. It emits true or false, and the result handler
 * closes the loading and zip dialogs and shows a matching toast.
 */
package dialogs;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.dialog.ZipDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public final class ZipExtractTask implements RxUtil.Callback<Boolean>{
public final ZipDialog dialog;
public ZipExtractTask(ZipDialog dialog) {
  this.dialog = dialog;
}
@Override
public void doBackground(ObservableEmitter<Boolean> emitter) {
  boolean success;
  try {
    // The target folder is the same on every call, so successive extractions all land in one
    // appDecompression directory.
    ZipUtils.unzipFile(dialog.filePath, PathUtils.getFilesPathExternalFirst()+"/appDecompression");
    success = true;
  }catch (IOException e){
    e.printStackTrace();
    success = false;
  }
  emitter.onNext(success);
}
@Override
public void accept(Boolean success) {
  // Both dialogs close either way; the message tells whether the archive was extracted.
  dialog.loadingDialog.dismiss();
  dialog.dismiss();
  ToastUtils.showShort(success?R.string.text_unzip_done:R.string.text_unzip_fail);
}
}
