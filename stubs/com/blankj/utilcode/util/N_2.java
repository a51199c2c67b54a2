// Stand-in for utilcodex's shrunk class N_2 (runs a task on the main thread).
package com.blankj.utilcode.util;

public final class N_2 {
    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
