package player;

/**
 * A track's format: its video size in pixels, -1 where unknown.
 */
public final class AdLoader {

    public final int width;
    public final int height;

    public AdLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
