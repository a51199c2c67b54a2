// Stand-in for the maker's SDK (not served): com.stark.imgedit.fliter.PhotoProcessing
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colour filters computed on the pixels, in place. Types follow the filter strip: 1 black and
 * white, 2 dream (purple), 3 grey, 4 dark, 5 light, 6 vintage, 7 sepia, 8 green, 9 blue, 10 red,
 * 11 yellow; any other type leaves the bitmap unchanged.
 */
public final class PhotoProcessing {

    private PhotoProcessing() {
    }

    public static void applyFilter(Bitmap bitmap, int type) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int k = 0; k < pixels.length; k++) {
            int p = pixels[k];
            int r = Color.red(p);
            int g = Color.green(p);
            int b = Color.blue(p);
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            switch (type) {
                case 1:
                    r = g = b = grey < 128 ? 0 : 255;
                    break;
                case 2:
                    r = mix(r, 195);
                    g = mix(g, 118);
                    b = mix(b, 243);
                    break;
                case 3:
                    r = g = b = grey;
                    break;
                case 4:
                    r = r * 6 / 10;
                    g = g * 6 / 10;
                    b = b * 6 / 10;
                    break;
                case 5:
                    r = r + (255 - r) * 4 / 10;
                    g = g + (255 - g) * 4 / 10;
                    b = b + (255 - b) * 4 / 10;
                    break;
                case 6:
                    r = mix(grey, 160);
                    g = mix(grey, 130);
                    b = mix(grey, 100);
                    break;
                case 7:
                    r = Math.min(255, (r * 393 + g * 769 + b * 189) / 1000);
                    g = Math.min(255, (r * 349 + g * 686 + b * 168) / 1000);
                    b = Math.min(255, (r * 272 + g * 534 + b * 131) / 1000);
                    break;
                case 8:
                    g = mix(g, 255);
                    break;
                case 9:
                    b = mix(b, 255);
                    break;
                case 10:
                    r = mix(r, 255);
                    break;
                case 11:
                    r = mix(r, 255);
                    g = mix(g, 255);
                    break;
                default:
                    break;
            }
            pixels[k] = Color.argb(Color.alpha(p), r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Halfway between a channel and a tint. */
    private static int mix(int channel, int tint) {
        return (channel + tint) / 2;
    }
}
