/*
 * When the album details video view finishes preparing, starts playback and marks the play button
 * selected; the completion listener in mode 0 unselects it again.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

public final class AlbumDetailsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlbumDetailsActivity activity;

    public AlbumDetailsPreparedListener(AlbumDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        activity.mDataBinding.videoView.start();
        activity.mDataBinding.playButton.setSelected(true);
    }
}
