// Stand-in for utilcodex's shrunk class V (ToastUtils' toast style and its latest toast, which the
// app's own toast task reads; the app's other toasts go through utilcodex's ToastUtils).
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class V {

    /** The default toast style. */
    public static final V b = new V();
    /** The latest toast built by MultiTaskRunnable (type 11); a_2(1) cancels it. */
    public static WeakReference<Q_2> c;

    /** Icons left, top, right, bottom of the message; none by default. */
    public final Drawable[] a = new Drawable[4];
}
