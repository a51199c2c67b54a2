// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.TextStickerView
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text drawn over the image, centred on (textX, textY) in view coordinates and moved by
 * (offsetX, offsetY).
 */
public class TextStickerView extends View {
    public TextView inputView;
    public int textX;
    public int textY;
    public int offsetX;
    public int offsetY;
    private String mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getResources().getDisplayMetrics().density * 32);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void resetView() {
        mText = null;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textX = w / 2;
        textY = h / 2;
    }

    public void drawText(Canvas canvas, int x, int y, int offsetX, int offsetY) {
        if (mText == null) {
            return;
        }
        canvas.drawText(mText, x + offsetX, y + offsetY - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, textX, textY, offsetX, offsetY);
    }
}
