// Stand-in for EventBus under its shrunk name: its Android detector.
package V2;

import android.os.Looper;

public class d {

    /** Whether the Android SDK (its main looper) is there. */
    public static boolean w() {
        try {
            return Looper.getMainLooper() != null;
        } catch (RuntimeException | LinkageError e) {
            return false;
        }
    }
}
