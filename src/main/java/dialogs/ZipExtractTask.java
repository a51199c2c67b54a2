package dialogs;

import com.blankj.utilcode.util.V;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.q;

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
    // The target is the fixed appDecompression folder. An IOException is caught and reported as
    // false instead of being thrown.
    i_2.W(dialog.filePath, q.b()+"/appDecompression");
    success = true;
  }catch (IOException e){
    e.printStackTrace();
    success = false;
  }
  emitter.onNext(success);
}
@Override
public void accept(Boolean aBoolean) {
  // Both dialogs close either way; the message tells whether the archive was extracted.
  ZipDialog zipDialog=dialog;
  zipDialog.loadingDialog.dismiss();
  zipDialog.dismiss();
  V.a(aBoolean?R.string.text_unzip_done:R.string.text_unzip_fail);
}
}
