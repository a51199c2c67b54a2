package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the list items: a path, a drawable (an app's icon) or a resource id.
 */
public class AppUtils {

    public static void loadImage(ImageView imageView, Object source) {
        Glide.with(imageView).load(source).into(imageView);
    }
}
