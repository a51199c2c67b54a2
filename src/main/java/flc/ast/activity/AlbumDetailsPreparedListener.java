package flc.ast.activity;

import android.media.MediaPlayer;

/**
 * Starts the album video as soon as it is prepared and selects the play button, so the button
 * shows the playing state.
 */
public final class AlbumDetailsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlbumDetailsActivity activity;

    public AlbumDetailsPreparedListener(AlbumDetailsActivity albumdetailsactivity)
    {
        activity = albumdetailsactivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer)
    {
        AlbumDetailsActivity albumdetailsactivity = activity;
        albumdetailsactivity.mDataBinding.videoView.start();
        albumdetailsactivity.mDataBinding.playButton.setSelected(true);
    }
}
