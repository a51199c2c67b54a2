// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.CustomPaintView
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Free paint layer; the app only places it. */
public class CustomPaintView extends View {
    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
