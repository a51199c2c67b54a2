package player;

/**
 * Playback speed and pitch. Analytics passes it on unread.
 */
public final class PlaybackParams {
}
