// Stand-in for SimpleCropView (not served): com.isseiaoki.simplecropview.CropImageView
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted to the view with a crop frame over it. The frame starts centred, its sides
 * the initial frame scale of the image's sides.
 */
public class CropImageView extends AppCompatImageView {
    private float mInitialFrameScale = 1f;
    private final Paint mPaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setInitialFrameScale(float scale) {
        mInitialFrameScale = scale;
        invalidate();
    }

    /** The frame in the bitmap's pixels. */
    public RectF getActualCropRect() {
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        float w = bitmap.getWidth() * mInitialFrameScale;
        float h = bitmap.getHeight() * mInitialFrameScale;
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF frame = getActualCropRect();
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, mPaint);
    }
}
