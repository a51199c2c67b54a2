package imageview;

/**
 * How an ImageViewTouch places its bitmap.
 */
public enum DisplayType {
    FIT_TO_SCREEN
}
