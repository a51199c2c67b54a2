// Stand-in for EventBus under its shrunk name: EventBus, with the fields the code reads (the served
// org.greenrobot:eventbus-java keeps them private).
package h3;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

/**
 * Keeps the subscriptions and delivers a posted event to the subscriber methods of its type, on
 * the main thread for ThreadMode.MAIN.
 */
public class d {
    private static volatile d sDefault;

    /** Subscriptions by event type. */
    public final HashMap<Class<?>, CopyOnWriteArrayList<n_2>> a = new HashMap<>();
    /** Event types by subscriber. */
    public final HashMap<Object, List<Class<?>>> b = new HashMap<>();
    public final Logger p = new Logger();

    /** The default bus. */
    public static d b() {
        if (sDefault == null) {
            synchronized (d.class) {
                if (sDefault == null) {
                    sDefault = new d();
                }
            }
        }
        return sDefault;
    }

    /** Subscribes one method of the subscriber; the caller holds the lock. */
    public void i(Object subscriber, k_2 subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        n_2 subscription = new n_2(subscriber, subscriberMethod);
        CopyOnWriteArrayList<n_2> subscriptions = a.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            a.put(eventType, subscriptions);
        } else if (subscriptions.contains(subscription)) {
            throw new B0.e("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int index = 0;
        while (index < subscriptions.size() && subscriptions.get(index).b.priority >= subscriberMethod.priority) {
            index++;
        }
        subscriptions.add(index, subscription);
        List<Class<?>> types = b.get(subscriber);
        if (types == null) {
            types = new ArrayList<>();
            b.put(subscriber, types);
        }
        types.add(eventType);
    }

    /** Delivers the event to every subscription of its class. */
    public void post(Object event) {
        List<n_2> subscriptions;
        synchronized (this) {
            subscriptions = a.get(event.getClass());
        }
        if (subscriptions == null) {
            p.c(Level.FINE, "No subscribers registered for event " + event.getClass());
            return;
        }
        for (n_2 subscription : subscriptions) {
            boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
            if (subscription.b.threadMode == ThreadMode.MAIN && !mainThread) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    private void invoke(n_2 subscription, Object event) {
        if (!subscription.c) {
            return;
        }
        try {
            subscription.b.method.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            throw new B0.e("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** Log of the bus. */
    public static class Logger {
        public void c(Level level, String msg) {
            java.util.logging.Logger.getLogger("EventBus").log(level, msg);
        }
    }
}
