package player;

/**
 * A track's format: its video size in pixels, -1 where unknown.
 */
public final class Format {

    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
