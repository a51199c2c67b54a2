// Stand-in for OpenCV's Android helper (the served org.openpnp build has no Android part):
// org.opencv.android.Utils
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

/**
 * Copies an 8-bit Mat (one channel grey, three RGB, four RGBA) into a bitmap of the same size.
 */
public class Utils {

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols();
        int h = mat.rows();
        int channels = mat.channels();
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int k = 0; k < pixels.length; k++) {
            int o = k * channels;
            int r = data[o] & 0xff;
            int g = channels == 1 ? r : data[o + 1] & 0xff;
            int b = channels == 1 ? r : data[o + 2] & 0xff;
            int a = channels == 4 ? data[o + 3] & 0xff : 255;
            pixels[k] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
