package primitives;

public final class IntUtil {
    private IntUtil() {
    }

    /**
     * The value as an int; a value out of int range throws IllegalArgumentException.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException("Out of range: " + value);
        }
        return result;
    }
}
