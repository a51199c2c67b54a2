package support;

import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import flc.ast.fragment.FileManagementFragment;

/** Counts the device's audio files and their size for the audio tile. */
public class AudioScanTask extends PicScanTask {

    public AudioScanTask(FileManagementFragment fragment) {
        super(fragment);
    }

    @Override
    protected Uri getUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected TextView getTarget() {
        return fragment.mDataBinding.tvAudioInfo;
    }
}
