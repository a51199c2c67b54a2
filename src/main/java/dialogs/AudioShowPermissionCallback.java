/*
 * Once the permission helper reports a grant, shows the audio dialog's rename dialog, so renaming
 * waits for that permission.
 */
package dialogs;

import flc.ast.dialog.AudioDialog;

import stark.common.basic.utils.StkPermissionHelper;

public final class AudioShowPermissionCallback extends StkPermissionHelper.ACallback{
public final AudioDialog dialog;
public AudioShowPermissionCallback(AudioDialog dialog) {
  this.dialog = dialog;
}
@Override
public void onGranted() {
  dialog.renameDialog.show();
}
}
