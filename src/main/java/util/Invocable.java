package util;

/**
 * One event, sent to each listener in turn.
 */
public interface Invocable {
    void invoke(Object target);
}
