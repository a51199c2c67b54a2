package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    /**
     * A handler on the calling thread's looper, or on the main looper when the thread has none.
     */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /**
     * Null-tolerant equality: two nulls are equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * numerator / denominator rounded up, for sizes that must not fall short.
     */
    public static int fitDimension(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
