package dialogs;

import android.provider.MediaStore;

import flc.ast.dialog.AudioDialog;

import stark.common.basic.utils.StkPermissionHelper;

import helper.AppUtils;

public final class AudioDeletePermissionCallback extends StkPermissionHelper.ACallback{
public final AudioDialog dialog;
public AudioDeletePermissionCallback(AudioDialog dialog) {
  this.dialog = dialog;
}
@Override
public void onGranted() {
  AudioDialog audioDialog=dialog;
  // The entry leaves the external audio MediaStore before the listener hears of it. listener must
  // implement AudioDialogListener, or the cast throws.
  AppUtils.deleteFromMediaStore(audioDialog.getContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,audioDialog.audioPath);
  ((AudioDialogListener)audioDialog.listener).onAudioDelete(audioDialog.audioBean);
  audioDialog.dismiss();
}
}
