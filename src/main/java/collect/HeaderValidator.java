/*
 * Argument checks for map entries and counts, each throwing a message that names the bad value.
 */
package collect;

public final class HeaderValidator {
    private HeaderValidator() {
    }

    /**
     * A null name or value throws NullPointerException naming the entry.
     */
    public static void check(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero passes and only negatives throw; for example, -1 gives "name cannot be negative but
     * was: -1".
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
