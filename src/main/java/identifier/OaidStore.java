package identifier;

import android.content.Context;

/**
 * Call statistics of the OAID, VAID and AAID look-ups. {@code new MultiTaskRunnable(store, 18)}
 * inserts them into the vendor's id provider and resets them.
 */
public final class OaidStore {

    /** The store whose context reaches the id provider. */
    public static OaidStore idProvider;

    public static int oaidCallCount;
    public static int oaidSuccessCount;
    public static int oaidFailCount;
    public static int oaidEmptyCount;
    public static int vaidCallCount;
    public static int vaidSuccessCount;
    public static int vaidFailCount;
    public static int vaidEmptyCount;
    public static int aaidCallCount;
    public static int aaidSuccessCount;
    public static int aaidFailCount;
    public static int aaidEmptyCount;

    public final Context context;

    public OaidStore(Context context) {
        this.context = context;
    }

    /** One statistics row value: the caller's package, then the call, success, fail and empty counts. */
    public static String buildStatistic(OaidStore store, int call, int success, int fail, int empty) {
        return store.context.getPackageName() + "," + call + "," + success + "," + fail + "," + empty;
    }
}
