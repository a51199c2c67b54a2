/*
 * Crops the main image to the crop view's selection. doBackground maps the crop rectangle from
 * view space into bitmap space with the inverted image-view matrix and emits the cut-out
 * sub-bitmap. accept installs the result as the main bitmap and resets the crop view's rectangle
 * from CropFragment.getCropBitmapRect.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import geometry.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback {
    public final CropFragment fragment;

    public CropCallback(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        // A null result leaves the main bitmap and crop rectangle as they were, though the dialog
        // is still dismissed first.
        if (bitmap == null) {
            return;
        }
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
        fragment.mPicEditActivity.mCropView.setCropRect(CropFragment.getCropBitmapRect(fragment));
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RectF cropRect = fragment.mPicEditActivity.mCropView.getCropRect();
        Matrix imageViewMatrix = fragment.mPicEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the crop rect from view coordinates onto the bitmap
        Matrix3 inverse = new Matrix3(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getValues());
        // mapRect overwrites cropRect in place. E.g. with scale 2 and offset 100,50, the view rect
        // (100,50,300,250) becomes (0,0,100,100).
        matrix.mapRect(cropRect);
        // Coordinates are truncated to int. Bitmap.createBitmap throws if the rectangle reaches
        // outside the main bitmap or has a width or height of zero.
        emitter.onNext(Bitmap.createBitmap(fragment.mPicEditActivity.getMainBit(), (int) cropRect.left, (int) cropRect.top,
                (int) cropRect.width(), (int) cropRect.height()));
    }
}
