package collect;

/**
 * Capacity growth of the collection builders.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Half as much again plus one, or the next power of two when that is still short of minCapacity. */
    public static int growCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
