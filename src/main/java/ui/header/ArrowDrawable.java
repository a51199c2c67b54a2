/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the inherited paint. The
 * outline is cached in a Path and rebuilt only when the width or height differs from the last
 * draw, so later frames only redraw the cached path.
 */
package ui.header;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import flc.ast.spinner.SpinnerBaseDrawable;

public final class ArrowDrawable extends SpinnerBaseDrawable {
    public final Path path = new Path();
    public int lastWidth = 0;
    public int lastHeight = 0;

    public ArrowDrawable() {
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Rebuild the arrow outline only when the bounds change
        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness scales with width as 30/225 of it, using integer division: width 225
            // gives 30 and width 90 gives 12.
            int lineWidth = 30 * width / 225;
            path.reset();
            float lineW = lineWidth;
            // 0.70710677 is cos 45°, so the inner corners of the arrow head sit lineWidth along a
            // 45-degree edge from the wing tips.
            float headOffset = lineWidth * 0.70710677f;
            float centerX = width / 2.0f;
            float bottom = height;
            float centerY = height / 2.0f;
            // The outline runs from the bottom tip to the left wing, up the left of the shaft,
            // across the top, down the right side to the right wing, and closes at the tip.
            path.moveTo(centerX, bottom);
            path.lineTo(0.0f, centerY);
            path.lineTo(headOffset, centerY - headOffset);
            float shaftLeft = centerX - (lineW / 2.0f);
            // The shaft meets the head lineW/0.707 (about 1.414·lineW) above the tip, less half
            // the shaft width.
            float shaftBottom = (bottom - (lineW / 0.70710677f)) - (lineW / 2.0f);
            path.lineTo(shaftLeft, shaftBottom);
            path.lineTo(shaftLeft, 0.0f);
            path.lineTo(centerX + (lineW / 2.0f), 0.0f);
            path.lineTo(centerX + (lineW / 2.0f), shaftBottom);
            path.lineTo(width - headOffset, centerY - headOffset);
            path.lineTo(width, centerY);
            path.close();
            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, this.paint);
    }
}
