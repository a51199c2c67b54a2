package player;

/**
 * The commands the player accepts now. Analytics passes it on unread.
 */
public final class AvailableCommands {
}
