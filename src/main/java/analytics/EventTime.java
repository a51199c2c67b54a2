package analytics;

/**
 * When a player event happened.
 */
public final class EventTime {

    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
