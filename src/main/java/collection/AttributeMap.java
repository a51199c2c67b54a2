package collection;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A fixed copy of session attributes (name to value), in insertion order.
 */
public final class AttributeMap extends AbstractMap<String, String> {
    public final Map<String, String> entries;

    public AttributeMap(Map<String, String> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return entries.entrySet();
    }
}
