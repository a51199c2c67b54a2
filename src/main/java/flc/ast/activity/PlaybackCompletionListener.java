/*
 * When playback completes, updates the screen chosen by mode. Mode 0 unselects the album details
 * play button that the prepared listener selected, and any other mode stops playback on the format
 * conversion screen. The context must match the activity the mode expects.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final BaseAc context;

    public PlaybackCompletionListener(BaseAc context, int mode)
    {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        switch (mode) {
            case 0:
                ((AlbumDetailsActivity)context).mDataBinding.playButton.setSelected(false);
                return;
            default:
                FormatConversionActivity.callStopPlay((FormatConversionActivity)context);
                return;
        }
    }
}
