package callback;

import androidx.activity.result.ActivityResultCallback;

import com.stark.picselect.entity.SelectMediaEntity;

import app.ast.fragment.picEdit.WatermarkFragment;
import flc.ast.activity.PictureEditActivity;

import java.util.List;

/**
 * Result of a picker opened from a screen; kind names the screen. Kind 21, the watermark tool:
 * the picked photo is opened in the editor with the same tool, in place of the current one.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        List<?> list = (List<?>) result;
        if (kind != 21 || list == null || list.isEmpty()) {
            return;
        }
        PictureEditActivity activity = ((WatermarkFragment) target).mPicEditActivity;
        String path = ((SelectMediaEntity) list.get(0)).getPath();
        PictureEditActivity.goTo(activity, activity.getIntent().getStringExtra("title"), path,
                PictureEditActivity.currentTagOf(activity));
        activity.finish();
    }
}
