package player;

/**
 * The player whose events an analytics round reports. Analytics passes it on unread.
 */
public final class PlayerEvents {
}
