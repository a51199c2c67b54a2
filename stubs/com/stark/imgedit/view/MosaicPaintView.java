// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.MosaicPaintView (a() under
// the app's shrunk name).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Strokes drawn with the finger onto a layer the size of the view, in the paint colour and width,
 * or erased with the eraser width.
 */
public class MosaicPaintView extends View {
    private Bitmap mPaintBit;
    private Canvas mCanvas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPaintWidth = 15;
    private float mEraserWidth = 15;
    private boolean mEraser;
    private float mLastX;
    private float mLastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    public void setPaintWidth(float width) {
        mPaintWidth = width;
    }

    public void setEraserWidth(float width) {
        mEraserWidth = width;
    }

    /** The strokes, or null before the first one. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    public void reset() {
        if (mPaintBit != null) {
            mPaintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /** Drops the strokes (the page was left). */
    public void a() {
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mPaintBit == null) {
                mPaintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mPaintBit);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mPaint.setXfermode(mEraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            mPaint.setStrokeWidth(mEraser ? mEraserWidth : mPaintWidth);
            mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }
}
