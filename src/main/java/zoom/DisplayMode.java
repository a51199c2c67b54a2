package zoom;

/**
 * How an ImageViewTouch places its bitmap.
 */
public enum DisplayMode {
    FIT_TO_SCREEN
}
