package share;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/** Shares several images of the history list through one multi-send chooser. */
public final class ShareImagesTask extends MultiShareTask {

    public ShareImagesTask(List<String> paths, Intent intent, Context context) {
        super(paths, intent, context);
    }
}
