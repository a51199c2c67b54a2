// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.CropImageView
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Crop frame drawn over the image, in view coordinates.
 */
public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    /** A copy of the frame. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /**
     * Sets the frame to the largest rect of width/height ratio centred in imageRect; a ratio of 0 or
     * less (free) takes imageRect itself.
     */
    public void b(RectF imageRect, float ratio) {
        if (ratio <= 0) {
            setCropRect(imageRect);
            return;
        }
        float w = imageRect.width();
        float h = w / ratio;
        if (h > imageRect.height()) {
            h = imageRect.height();
            w = h * ratio;
        }
        float left = imageRect.centerX() - w / 2;
        float top = imageRect.centerY() - h / 2;
        setCropRect(new RectF(left, top, left + w, top + h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mCropRect, mPaint);
    }
}
