package share;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/** Shares several videos of the album through one multi-send chooser. */
public final class ShareVideosTask extends MultiShareTask {

    public ShareVideosTask(List<String> paths, Intent intent, Context context) {
        super(paths, intent, context);
    }
}
