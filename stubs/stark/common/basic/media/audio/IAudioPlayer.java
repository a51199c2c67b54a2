// Stand-in for the maker's SDK (not served): stark.common.basic.media.audio.IAudioPlayer
package stark.common.basic.media.audio;

/** Plays one audio file at a time. */
public interface IAudioPlayer {

    void play(String path);

    boolean isPlaying();

    void pause();

    void resume();

    void stop();

    void setSpeed(float speed);

    void setListener(IListener listener);

    interface IListener {
        void onPlayChange(boolean playing);

        /** Position and length in milliseconds. */
        void onUpdatePlayTime(int playTime, int totalTime);
    }
}
