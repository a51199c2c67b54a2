/*
 * Renders the rotate view's current rotation and scale into a new bitmap sized to the view's
 * rotated image rectangle. doBackground creates that blank ARGB_8888 bitmap and draws the main
 * bitmap centred in it, with the canvas scaled and rotated about the centre. It then emits the
 * bitmap, and accept installs a non-null result as the main bitmap.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RotateCallback implements RxUtil.Callback {
    public final RotateFragment fragment;

    public RotateCallback(RotateFragment rotateFragment) {
        this.fragment = rotateFragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        if (bitmap == null) {
            return;
        }
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RectF imageNewRect = RotateFragment.getRotateView(fragment).getImageNewRect();
        Bitmap mainBit = fragment.mPicEditActivity.getMainBit();
        // Width and height are truncated to int; Bitmap.createBitmap throws if either comes out as
        // zero.
        Bitmap bitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting right by one halves the size, rounding down for odd values. E.g. a 1000x600
        // image in a 1166x1083 rect gives left 583-500=83 and top 541.5-300=241.5.
        int halfWidth = mainBit.getWidth() >> 1;
        int halfHeight = mainBit.getHeight() >> 1;
        float centerX = imageNewRect.width() / 2.0F;
        float centerY = imageNewRect.height() / 2.0F;
        float left = centerX - halfWidth;
        float top = centerY - halfHeight;
        // Center the original bitmap inside the rotated bounds
        RectF dstRect = new RectF(left, top, mainBit.getWidth() + left, mainBit.getHeight() + top);
        canvas.save();
        // Scale is set before rotate on the canvas, so each point is rotated first and then
        // scaled, both about the centre of the new rect.
        canvas.scale(RotateFragment.getRotateView(fragment).getScaleX(), RotateFragment.getRotateView(fragment).getScaleY(),
                imageNewRect.width() / 2.0F, imageNewRect.height() / 2.0F);
        canvas.rotate(RotateFragment.getRotateView(fragment).getRotateAngle(), imageNewRect.width() / 2.0F,
                imageNewRect.height() / 2.0F);
        // The source rect is the whole main bitmap and dstRect has the same size, so only the
        // canvas transform changes how the pixels land.
        canvas.drawBitmap(mainBit, new Rect(0, 0, mainBit.getWidth(), mainBit.getHeight()), dstRect, null);
        canvas.restore();
        emitter.onNext(bitmap);
    }
}
