// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.imagezoom.ImageViewTouch
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import imageview.DisplayType;
import zoom.DisplayMode;

/**
 * Shows its bitmap fitted to the view and centred; the image matrix maps bitmap pixels to view
 * coordinates.
 */
public class ImageViewTouch extends AppCompatImageView {
    private final Matrix mFit = new Matrix();

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit();
    }

    public void setDisplayType(DisplayType type) {
        fit();
    }

    public void setDisplayType(DisplayMode mode) {
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        mFit.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            mFit.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mFit);
    }

    /** Bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        return new Matrix(mFit);
    }

    /** Where the bitmap lies in the view. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mFit.mapRect(rect);
        return rect;
    }
}
