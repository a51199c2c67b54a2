package collect;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Names to lists of values, kept in the order the names first came.
 */
public final class HeaderMultiMap extends LinkedHashMap<String, Collection<String>> {
    public HeaderMultiMap(int expectedNames) {
        super(expectedNames);
    }
}
