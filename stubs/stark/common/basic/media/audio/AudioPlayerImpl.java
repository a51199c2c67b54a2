// Stand-in for the maker's SDK (not served): stark.common.basic.media.audio.AudioPlayerImpl
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * IAudioPlayer over android.media.MediaPlayer. While playing, the listener gets the position every
 * 100 ms; a file that cannot be opened leaves the player idle.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final long UPDATE_INTERVAL = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            if (listener != null) {
                listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };
    private MediaPlayer player;
    private IListener listener;
    private float speed = 1.0f;

    @Override
    public void play(String path) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        // As in the real player, playback (and its state) starts once the file is prepared, after
        // the caller's current step.
        mediaPlayer.setOnPreparedListener(mp -> {
            if (speed != 1.0f) {
                setSpeed(speed);
            }
            resume();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(updateTask);
            if (listener != null) {
                listener.onUpdatePlayTime(mp.getDuration(), mp.getDuration());
                listener.onPlayChange(false);
            }
        });
        player = mediaPlayer;
        mediaPlayer.prepareAsync();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
        handler.removeCallbacks(updateTask);
        if (listener != null) {
            listener.onPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (player == null) {
            return;
        }
        player.start();
        handler.removeCallbacks(updateTask);
        handler.post(updateTask);
        if (listener != null) {
            listener.onPlayChange(true);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(updateTask);
        if (player == null) {
            return;
        }
        player.stop();
        player.release();
        player = null;
        if (listener != null) {
            listener.onPlayChange(false);
        }
    }

    /** Playback rate, 1.0 being normal; takes effect now and for later files (API 23+). */
    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        boolean wasPlaying = player.isPlaying();
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        if (!wasPlaying) {
            player.pause();
        }
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }
}
