// Stand-in for utilcodex's shrunk class v_2 (PermissionUtils under the app's shrunk name).
package com.blankj.utilcode.util;

public final class v_2 {
    public static boolean c(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }
}
