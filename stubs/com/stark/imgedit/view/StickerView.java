// Stand-in for the maker's SDK (not served): com.stark.imgedit.view.StickerView
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerLayer;

/**
 * Stickers placed over the image, in the order added. A new sticker is scaled to a third of the
 * view's width and centred.
 */
public class StickerView extends View {
    public final LinkedHashMap<Integer, StickerLayer> items = new LinkedHashMap<>();
    private int mNextKey;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        StickerLayer layer = new StickerLayer(bitmap);
        float scale = getWidth() / 3f / bitmap.getWidth();
        layer.matrix.postScale(scale, scale);
        layer.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        items.put(++mNextKey, layer);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerLayer> getBank() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerLayer layer : items.values()) {
            canvas.drawBitmap(layer.bitmap, layer.matrix, null);
        }
    }
}
