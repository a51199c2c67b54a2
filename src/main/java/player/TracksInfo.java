package player;

/**
 * The tracks of the current media. Analytics passes it on unread.
 */
public final class TracksInfo {
}
