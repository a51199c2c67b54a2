package share;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoShareHelper {
    private VideoShareHelper() {
    }

    /**
     * One video is shared directly; several go together through ShareImagesTask with a video
     * multi-send intent.
     */
    public static void shareVideos(Context context, List<String> paths) {
        if (paths.size() == 1) {
            IntentUtil.shareVideo(context, paths.get(0));
            return;
        }
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        RxUtil.create(new ShareImagesTask(paths, intent, context));
    }
}
