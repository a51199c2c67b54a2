/*
 * Merges the drawing layer of the activity's mosaic paint view into the main image. doBackground
 * copies the main bitmap and maps view space to bitmap space using the scale and translation of
 * the inverted image-view matrix. It then draws the paint bitmap on top and emits the copy. accept
 * installs a non-null result as the main bitmap, then resets the paint view in either case.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import geometry.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class GraffitiCallback implements RxUtil.Callback {
    public final GraffitiFragment fragment;

    public GraffitiCallback(GraffitiFragment graffitiFragment) {
        this.fragment = graffitiFragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        // The paint view is reset after this check whether or not a bitmap came back.
        if (bitmap != null) {
            fragment.mPicEditActivity.changeMainBitmap(bitmap);
        }
        fragment.mPicEditActivity.mMosaicPaintView.reset();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        Matrix imageViewMatrix = fragment.mPicEditActivity.mImgView.getImageViewMatrix();
        Bitmap bitmap = Bitmap.createBitmap(fragment.mPicEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // The inverse of the view matrix maps view coordinates back onto the bitmap
        Matrix3 inverse = new Matrix3(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getValues());
        float[] inverseValues = new float[9];
        matrix.getValues(inverseValues);
        // Only scale and translation are applied, and translation is truncated toward zero. E.g.
        // an inverse translate of -50.7 moves the canvas by -50.
        int translateX = (int) inverseValues[2];
        int translateY = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scaleX, scaleY);
        // When nothing has been painted, the emitted bitmap is an unchanged copy of the main
        // bitmap.
        if (fragment.mPicEditActivity.mMosaicPaintView.getPaintBit() != null) {
            canvas.drawBitmap(fragment.mPicEditActivity.mMosaicPaintView.getPaintBit(), 0.0F, 0.0F, null);
        }
        canvas.restore();
        emitter.onNext(bitmap);
    }
}
