package headers;

import java.util.Collection;
import java.util.Map;

import collect.HeaderMultiMap;

/**
 * RTSP message headers: each name maps to its values in arrival order.
 */
public final class HeaderStore {
    public final Map<String, Collection<String>> map;

    public HeaderStore(int expectedNames) {
        map = new HeaderMultiMap(expectedNames);
    }
}
