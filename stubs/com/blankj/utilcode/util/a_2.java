// Stand-in for utilcodex's shrunk class a_2 (ToastUtils' merged tasks; kind 1 cancels the latest toast).
package com.blankj.utilcode.util;

public final class a_2 implements Runnable {

    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && V.c != null) {
            Q_2 toast = V.c.get();
            if (toast != null) {
                toast.a();
            }
            V.c = null;
        }
    }
}
