// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.RotateImageView (fields under
// the app's shrunk names: f scale, g angle in degrees, h vertical flip, i horizontal flip).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the bitmap rotated by g and flipped. A flip is a mirror across the other axis
 * combined with the 180 degrees the rotate page adds, so h mirrors x and i mirrors y.
 */
public class RotateImageView extends View {
    public float f = 1.0f;
    public int g;
    public boolean h;
    public boolean i;
    private Bitmap mBitmap;
    private final RectF mRect = new RectF();

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bitmap and where it lies in the view. */
    public void a(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        mRect.set(rect);
        invalidate();
    }

    public int getRotateAngle() {
        return g;
    }

    @Override
    public float getScaleX() {
        return h ? -f : f;
    }

    @Override
    public float getScaleY() {
        return i ? -f : f;
    }

    /** Size of the bitmap's bounds once rotated and scaled, in bitmap pixels. */
    public RectF getImageNewRect() {
        double rad = Math.toRadians(g);
        double cos = Math.abs(Math.cos(rad));
        double sin = Math.abs(Math.sin(rad));
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        return new RectF(0, 0, Math.round((width * cos + height * sin) * f), Math.round((width * sin + height * cos) * f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.save();
        canvas.scale(getScaleX(), getScaleY(), mRect.centerX(), mRect.centerY());
        canvas.rotate(g, mRect.centerX(), mRect.centerY());
        canvas.drawBitmap(mBitmap, null, mRect, null);
        canvas.restore();
    }
}
