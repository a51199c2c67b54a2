package api;

/**
 * The refresh layout as its header and footer see it.
 */
public interface RefreshHost {
}
