/*
 * Base for spinner drawables that keeps one anti-aliased fill Paint. Colour, alpha and colour
 * filter all go to that paint, so subclasses draw with whatever it currently holds.
 */
package flc.ast.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

@SuppressWarnings("unused")
public abstract class SpinnerBaseDrawable extends Drawable {
    public final Paint paint = new Paint();

    public SpinnerBaseDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public final void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because SpinnerDrawable draws its spokes with partial alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
