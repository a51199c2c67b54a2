package collect;

/**
 * Builds {@link SelectionResult}s.
 */
public final class ImmutableListFactory {

    public static final ArraySelectionResult EMPTY = new ArraySelectionResult(new Object[0], 0);

    private ImmutableListFactory() {
    }

    /** The first count items of the array, which the result takes over. */
    public static SelectionResult ofArray(int count, Object[] items) {
        return count == 0 ? EMPTY : new ArraySelectionResult(items, count);
    }
}
