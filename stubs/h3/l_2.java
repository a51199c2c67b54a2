// Stand-in for EventBus under its shrunk name: SubscriberMethodFinder.FindState.
package h3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of one search for a class's subscriber methods.
 */
public class l_2 {
    /** Methods found. */
    public final ArrayList<k_2> a = new ArrayList<>();
    /** Any method by event type. */
    public final HashMap<Class<?>, Object> b = new HashMap<>();
    /** Declaring class by method key. */
    public final HashMap<String, Class<?>> c = new HashMap<>();
    public final StringBuilder d = new StringBuilder(128);
    /** The class being searched. */
    public Class<?> e;
    /** Skip the super classes. */
    public boolean f;

    /**
     * Whether the method is to be added: false when a subclass already declares a method of this
     * name for this event type (an override).
     */
    public boolean a(Method method, Class<?> eventType) {
        d.setLength(0);
        d.append(method.getName()).append('>').append(eventType.getName());
        String methodKey = d.toString();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> methodClassOld = c.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        c.put(methodKey, methodClassOld);
        return false;
    }
}
