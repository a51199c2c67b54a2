package support;

import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import flc.ast.fragment.FileManagementFragment;

/** Counts the device's videos and their size for the video tile. */
public class VideoScanTask extends PicScanTask {

    public VideoScanTask(FileManagementFragment fragment) {
        super(fragment);
    }

    @Override
    protected Uri getUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected TextView getTarget() {
        return fragment.mDataBinding.tvVideoInfo;
    }
}
