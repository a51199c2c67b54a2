package analytics;

import android.util.SparseArray;

/**
 * The analytics collector's state: the latest time of each event.
 */
public final class PlayerState {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
