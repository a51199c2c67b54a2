/*
 * Runs when the permission helper reports a grant. It removes the dialog's audio path from the
 * external audio MediaStore, passes the dialog's audioBean to its listener, and then dismisses the
 * dialog.
 */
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
  AppUtils.deleteFromMediaStore(dialog.getContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,dialog.audioPath);
  ((AudioDialogListener)dialog.listener).onAudioDelete(dialog.audioBean);
  dialog.dismiss();
}
}
