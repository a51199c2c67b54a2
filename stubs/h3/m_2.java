// Stand-in for EventBus under its shrunk name: SubscriberMethodFinder's cache and pool.
package h3;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class m_2 {
    /** Subscriber methods found, by subscriber class. */
    public static final ConcurrentHashMap<Class<?>, List<k_2>> a = new ConcurrentHashMap<>();
    /** Reusable find states. */
    public static final l_2[] b = new l_2[4];
}
