// Stand-in for utilcodex's shrunk class Q_2 (ToastUtils' base toast: a Toast, its style and its view).
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class Q_2 {

    public Toast a;
    /** The style it was made with. */
    public V b;
    /** The view shown. */
    public View c;

    public Q_2(V maker) {
        a = new Toast(Utils.getApp());
        b = maker;
    }

    /** Lays the view out in the app's text direction. */
    public void c() {
        c.setLayoutDirection(Utils.getApp().getResources().getConfiguration().getLayoutDirection());
    }

    /** Shows it. */
    public abstract void d();

    /** Cancels it. */
    public void a() {
        a.cancel();
    }
}
