/*
 * Click listener whose mode picks the target's type: mode 0 passes the click to OrientationUtils,
 * while any other mode treats the target as ShotResultActivity and leaves the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public final class ShotResultClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ShotResultClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((OrientationUtils) this.target).resolveByClick();
                return;
            default:
                ShotResultActivity activity = (ShotResultActivity) this.target;
                // The video is paused before going back, so playback does not continue during the
                // exit.
                activity.mDataBinding.videoPlayer.onVideoPause();
                activity.onBackPressed();
                return;
        }
    }
}
