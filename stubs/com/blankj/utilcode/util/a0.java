// Stand-in for utilcodex's shrunk class a0 (StringUtils under the app's shrunk name).
package com.blankj.utilcode.util;

public final class a0 {
    /** True for null or whitespace only. */
    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}
