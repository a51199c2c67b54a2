package player;

/**
 * A media item's metadata (title, artist and the like). Analytics passes it on unread.
 */
public final class MediaMetadata {
}
