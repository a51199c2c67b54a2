package ksadapter;

/**
 * A KS ad loader's callback, released by {@code new MultiTaskRunnable(callback, 2)}.
 */
public interface AdLoaderCallback {
    void release();
}
