package analytics;

import android.util.SparseArray;

import util.FlagSet;

/**
 * The events of one dispatch round, each with its time.
 */
public final class EventTimes {

    public final FlagSet flags;
    public final SparseArray<EventTime> eventTimes;

    /** Keeps the time of each flag in flags; every flag must have one in eventTimes. */
    public EventTimes(FlagSet flags, SparseArray<EventTime> eventTimes) {
        this.flags = flags;
        this.eventTimes = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            EventTime time = eventTimes.get(flag);
            if (time == null) {
                throw new NullPointerException("no time for event " + flag);
            }
            this.eventTimes.append(flag, time);
        }
    }
}
