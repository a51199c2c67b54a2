// Stand-in for EventBus under its shrunk name: Subscription, a subscriber with one of its methods.
package h3;

public class n_2 {
    /** The subscriber. */
    public final Object a;
    /** Its method. */
    public final k_2 b;
    /** False once unregistered, so a delivery already queued is dropped. */
    public volatile boolean c = true;

    public n_2(Object subscriber, k_2 subscriberMethod) {
        a = subscriber;
        b = subscriberMethod;
    }
}
