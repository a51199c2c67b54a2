package text;

/**
 * The subtitle cues shown at one time. Analytics passes it on unread.
 */
public final class CueGroup {
}
