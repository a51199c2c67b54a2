// Stand-in for utilcodex's shrunk class P_2 (TimeUtils under the app's shrunk name).
package com.blankj.utilcode.util;

public final class P_2 {
    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
