// Stand-in for SimpleCropView (not served): com.isseiaoki.simplecropview.CropImageView
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted to the view with a crop frame over it. The frame starts centred, its sides
 * the initial frame scale of the image's sides; a drag that starts at a corner resizes it, one that
 * starts inside it moves it, and it stays on the image.
 */
public class CropImageView extends AppCompatImageView {
    private static final int CORNER_DP = 24;
    private float mInitialFrameScale = 1f;
    private final Paint mPaint = new Paint();
    /** The frame in the bitmap's pixels, once it is known. */
    private RectF mFrame;
    /** The corner being dragged (0 top left, 1 top right, 2 bottom left, 3 bottom right), 4 while the frame moves, else -1. */
    private int mDrag = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setInitialFrameScale(float scale) {
        // The scale is taken as given, while SimpleCropView keeps it within 0.01 to 1 and falls
        // back to 1 outside that.
        mInitialFrameScale = scale;
        mFrame = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mFrame = null;
    }

    /** The frame in the bitmap's pixels. */
    public RectF getActualCropRect() {
        if (mFrame == null) {
            Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
            float w = bitmap.getWidth() * mInitialFrameScale;
            float h = bitmap.getHeight() * mInitialFrameScale;
            float left = (bitmap.getWidth() - w) / 2;
            float top = (bitmap.getHeight() - h) / 2;
            mFrame = new RectF(left, top, left + w, top + h);
        }
        return new RectF(mFrame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toBitmap.mapPoints(point);
        float reach = toBitmap.mapRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        RectF frame = getActualCropRect();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
            mDrag = frame.contains(point[0], point[1]) ? 4 : -1;
            for (int i = 3; i >= 0; i--) {
                if (Math.hypot(point[0] - corners[i][0], point[1] - corners[i][1]) <= reach) {
                    mDrag = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 4) {
            frame.offset(clamp(point[0] - mLastX, -frame.left, width - frame.right),
                    clamp(point[1] - mLastY, -frame.top, height - frame.bottom));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag >= 0) {
            float x = clamp(point[0], 0, width);
            float y = clamp(point[1], 0, height);
            if (mDrag % 2 == 0) {
                frame.left = Math.min(x, frame.right - reach);
            } else {
                frame.right = Math.max(x, frame.left + reach);
            }
            if (mDrag < 2) {
                frame.top = Math.min(y, frame.bottom - reach);
            } else {
                frame.bottom = Math.max(y, frame.top + reach);
            }
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            mDrag = -1;
        }
        mFrame = frame;
        mLastX = point[0];
        mLastY = point[1];
        invalidate();
        return mDrag >= 0 || event.getActionMasked() == MotionEvent.ACTION_UP;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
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
        // Only the frame's outline is drawn, while SimpleCropView by default also dims outside the
        // frame and draws handles and guide lines.
        canvas.drawRect(frame, mPaint);
    }
}
