package ksadapter;

/**
 * A KS ad's callback, released by {@code new MultiTaskRunnable(callback, 3)}.
 */
public interface AdCallback {
    void release();
}
