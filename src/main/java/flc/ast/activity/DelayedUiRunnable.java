package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioDetailsBinding;
import flc.ast.databinding.ActivityFormatConversionBinding;

import stark.common.basic.utils.MediaUtil;

/**
 * Deferred UI step shared by two screens. Mode 0 expects AudioDetailsActivity, and any other mode
 * expects FormatConversionActivity.
 */
public final class DelayedUiRunnable implements Runnable {
    public final int mode;
    public final BaseAc context;

    public DelayedUiRunnable(BaseAc baseAc, int i)
    {
        mode = i;
        context = baseAc;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0:
                AudioDetailsActivity audiodetailsactivity = (AudioDetailsActivity)context;
                // The duration is read from the audio file itself and handed to the play view.
                long l = MediaUtil.getDuration(AudioDetailsActivity.getAudioPath(audiodetailsactivity));
                ((ActivityAudioDetailsBinding)audiodetailsactivity.mDataBinding).progressView.setDuration(l);
                return;
            default:
                FormatConversionActivity formatconversionactivity = (FormatConversionActivity)context;
                // Selects the child tagged with the current sVideoFormat. When no child carries
                // that tag, the selection is left unchanged.
                View view = ((ActivityFormatConversionBinding)formatconversionactivity.mDataBinding).formatLayout.findViewWithTag(FormatConversionActivity.sVideoFormat);
                if (view != null) {
                    view.setSelected(true);
                }
                return;
        }
    }
}
