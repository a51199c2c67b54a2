package utils;

import android.widget.ImageView;

/**
 * Image loading for the picker's video items; the same loading as the other lists.
 */
public class AppUtils {

    public static void load(ImageView imageView, String path) {
        util.AppUtils.loadImage(imageView, path);
    }
}
