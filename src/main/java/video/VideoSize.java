package video;

/**
 * The size of the decoded video.
 */
public final class VideoSize {

    public final int width;
    public final int height;
    /** Clockwise rotation the renderer has not applied, in degrees. */
    public final int rotation;
    /** Width over height of one pixel. */
    public final float pixelRatio;

    public VideoSize(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }
}
