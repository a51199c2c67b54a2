// Stand-in for EventBus under its shrunk name: SubscriberMethod, one @Subscribe method found.
package h3;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

public class k_2 {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public k_2(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
