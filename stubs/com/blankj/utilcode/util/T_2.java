// Stand-in for utilcodex's shrunk class T_2 (ToastUtils' toast drawn as its own window of the given type).
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

public final class T_2 extends Q_2 {

    /** Window type; 0 puts it in the top activity's window. */
    private final int type;
    private WindowManager windowManager;

    public T_2(int type) {
        this(V.b, type);
    }

    public T_2(V maker, int type) {
        super(maker);
        this.type = type;
    }

    @Override
    public void d() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type == 0 ? WindowManager.LayoutParams.TYPE_APPLICATION : type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        Context context = type == 0 && ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : Utils.getApp();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(c, params);
        // The window is removed after 2000 ms whatever the duration, while utilcodex waits 3500 ms
        // for a long toast.
        c.postDelayed(this::a, 2000L);
    }

    /** Removes the window. */
    @Override
    public void a() {
        if (windowManager != null && c.getParent() != null) {
            windowManager.removeViewImmediate(c);
        }
        windowManager = null;
    }
}
