package vision;

import org.opencv.core.Rect;

/**
 * A rectangle in image pixels: left, top, width, height.
 */
public class PixelRect extends Rect {
    public PixelRect(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
