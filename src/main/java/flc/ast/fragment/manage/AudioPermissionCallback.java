/*
 * Starts the audio load once the storage permission is granted, by calling the fragment's
 * requestAudioData.
 */
package flc.ast.fragment.manage;

import stark.common.basic.utils.StkPermissionHelper;

public final class AudioPermissionCallback extends StkPermissionHelper.ACallback {

    public final AudioManageFragment fragment;

    public AudioPermissionCallback(AudioManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        AudioManageFragment.requestAudioData(this.fragment);
    }
}
