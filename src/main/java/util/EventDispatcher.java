package util;

/**
 * Hands a listener the flags of the events that a dispatch round sent.
 */
public interface EventDispatcher {
    void dispatchEvents(Object listener, FlagSet flags);
}
