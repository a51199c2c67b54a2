// Stand-in for OpenCV's Android loader under the app's shrunk name (org.opencv.android.a_2, the
// OpenCVLoader): loads the native library that the served org.openpnp build carries.
package org.opencv.android;

public final class a_2 {

    /** Loads OpenCV's native library; true once it is loaded. */
    public static boolean a() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
