/*
 * Runs one of two deferred UI updates, chosen by mode. Mode 0 reads the duration of the audio
 * details screen's file and gives it to its progress view. Any other mode marks as selected the
 * view in the format layout tagged with the chosen video format, if such a view exists. The
 * context must be the activity type that the mode expects, or the cast throws.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

import stark.common.basic.utils.MediaUtil;

public final class DelayedUiRunnable implements Runnable {
    public final int mode;
    public final BaseAc context;

    public DelayedUiRunnable(BaseAc context, int mode)
    {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0:
                AudioDetailsActivity activity = (AudioDetailsActivity)context;
                long duration = MediaUtil.getDuration(AudioDetailsActivity.getAudioPath(activity));
                activity.mDataBinding.progressView.setDuration(duration);
                return;
            default:
                View view = ((FormatConversionActivity)context).mDataBinding.formatLayout.findViewWithTag(FormatConversionActivity.sVideoFormat);
                if (view != null) {
                    view.setSelected(true);
                }
                return;
        }
    }
}
