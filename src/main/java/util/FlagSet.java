package util;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, such as the player events that happened together.
 */
public final class FlagSet {

    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            this.flags.append(flag, true);
        }
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    /** The flag at index, in ascending order. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
