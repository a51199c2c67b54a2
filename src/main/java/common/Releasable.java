package common;

/**
 * Something holding resources that {@code new MultiTaskRunnable(x, type)} frees for any type
 * without its own branch.
 */
public interface Releasable {
    void release();
}
