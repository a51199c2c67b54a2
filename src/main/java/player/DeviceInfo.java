package player;

/**
 * The playback device (local or remote) and its volume range. Analytics passes it on unread.
 */
public final class DeviceInfo {
}
