package util;

import java.util.Arrays;

/**
 * A growable list of int offsets, in the order they were added.
 */
public final class ScrollState {
    public int[] offsets = new int[8];
    public int size;

    public void add(int offset) {
        if (size == offsets.length) {
            offsets = Arrays.copyOf(offsets, size * 2);
        }
        offsets[size++] = offset;
    }
}
