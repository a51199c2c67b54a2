/*
 * Margin layout params for the refresh layout's children, built from XML attributes, from a width
 * and height, or from other params. Each constructor passes straight to MarginLayoutParams.
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of the refresh layout's children: plain margins.
 */
public class ContentLayoutParams extends ViewGroup.MarginLayoutParams {
    public ContentLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLayoutParams(int width, int height) {
        super(width, height);
    }

    public ContentLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
