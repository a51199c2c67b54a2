package api;

/**
 * The refresh layout as the side that opens and finishes a refresh, handed to onFinish.
 */
public interface RefreshKernel extends RefreshHost {
}
