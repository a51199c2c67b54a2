/*
 * Shows the start of an array as a read-only list and keeps the caller's array without copying it.
 */
package collect;

/**
 * A {@link SelectionResult} over the first size slots of an array.
 */
public final class ArraySelectionResult extends SelectionResult {

    private final Object[] array;
    private final int size;

    ArraySelectionResult(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The check uses size, not array.length, so slots past the prefix stay hidden: with size 2
        // over five slots, index 2 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
