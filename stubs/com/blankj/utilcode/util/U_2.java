// Stand-in for utilcodex's shrunk class U_2 (ToastUtils' system toast).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class U_2 extends Q_2 {

    public U_2(V maker) {
        super(maker);
    }

    @Override
    public void d() {
        a.setDuration(Toast.LENGTH_SHORT);
        a.show();
    }
}
