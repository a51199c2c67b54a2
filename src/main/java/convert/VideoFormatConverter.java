package convert;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import java.io.File;

import stark.common.basic.media.video.VideoFormat;

/**
 * Re-encodes a video into another container through the FFmpeg editor. The output goes to the app's
 * cache folder "convert" (emptied first, so that no earlier output is taken for this one), named by
 * time with the format's suffix. FFmpeg runs on an io thread; progress (0 to 100) and the result
 * reach the listener on the main thread.
 */
public final class VideoFormatConverter {
    public static final VideoFormatConverter INSTANCE = new VideoFormatConverter();

    private VideoFormatConverter() {
    }

    public void convert(String srcPath, VideoFormat format, OnConvertListener listener) {
        File dir = new File(PathUtils.getInternalAppCachePath(), "convert");
        FileUtils.deleteAllInDir(dir);
        FileUtils.createOrExistsDir(dir);
        String outPath = new File(dir, System.currentTimeMillis() + format.getSuffix()).getAbsolutePath();
        String cmd = "-y -i \"" + srcPath + "\" -c:v libopenh264 -c:a aac \"" + outPath + "\"";
        ThreadUtils.getIoPool().execute(() -> EpEditor.execCmd(cmd, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                ThreadUtils.runOnUiThread(() -> listener.onSuccess(outPath));
            }

            @Override
            public void onFailure() {
                ThreadUtils.runOnUiThread(listener::onFailure);
            }

            @Override
            public void onProgress(float progress) {
                ThreadUtils.runOnUiThread(() -> listener.onProgress((int) (progress * 100)));
            }
        }));
    }
}
