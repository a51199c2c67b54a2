// Stand-in for OpenCV's Android loader (the served org.openpnp build has no Android part):
// org.opencv.android.OpenCVLoader, which loads the native library that the served build carries.
package org.opencv.android;

public final class OpenCVLoader {

    /** Loads OpenCV's native library; true once it is loaded. */
    public static boolean initDebug() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
