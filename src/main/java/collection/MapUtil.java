package collection;

import java.util.Map;

public final class MapUtil {
    private MapUtil() {
    }

    /**
     * True when other is a map with the same entries, whatever its order.
     */
    public static boolean isEqual(Map<?, ?> map, Object other) {
        if (map == other) {
            return true;
        }
        return other instanceof Map && map.entrySet().equals(((Map<?, ?>) other).entrySet());
    }
}
