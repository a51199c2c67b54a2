// Stand-in for utilcodex's shrunk class m_2 (GsonUtils under the app's shrunk name).
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class m_2 {
    public static <T> T b(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
