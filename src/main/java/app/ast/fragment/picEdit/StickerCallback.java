/*
 * Flattens the stickers held by the activity's sticker view onto a mutable copy of the main
 * bitmap. doBackground appends the inverted image-view matrix to each layer's own matrix, draws
 * each layer in the bank's insertion order and emits the copy. accept installs a non-null result
 * as the main bitmap, then empties the sticker view's items and redraws it.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.stark.imgedit.view.StickerView;

import geometry.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerLayer;

import stark.common.basic.utils.RxUtil;

public final class StickerCallback implements RxUtil.Callback {
    public final StickerFragment fragment;

    public StickerCallback(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        if (bitmap != null) {
            fragment.mPicEditActivity.changeMainBitmap(bitmap);
        }
        StickerView stickerView = fragment.mPicEditActivity.mStickerView;
        // Only items is cleared here; accept does not touch the bank read in doBackground.
        stickerView.items.clear();
        stickerView.invalidate();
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
        LinkedHashMap<Integer, StickerLayer> bank = fragment.mPicEditActivity.mStickerView.getBank();
        // LinkedHashMap iterates in insertion order, so stickers added earlier are drawn beneath
        // later ones.
        for (Integer key : bank.keySet()) {
            StickerLayer layer = bank.get(key);
            // postConcat changes the layer's own matrix, so the layer keeps the bitmap-space
            // transform after this call. E.g. a layer at view offset 200,100 under an inverse of
            // scale 0.5 and translate -50,-25 is drawn at 50,25.
            layer.matrix.postConcat(matrix);
            canvas.drawBitmap(layer.bitmap, layer.matrix, null);
        }
        emitter.onNext(bitmap);
    }
}
