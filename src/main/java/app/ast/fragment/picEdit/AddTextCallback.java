/*
 * Bakes the text sticker into the main image. doBackground makes a mutable copy of the main
 * bitmap, maps view coordinates onto it using the scale and translation of the inverted image-view
 * matrix, draws the sticker's text and emits the copy. accept receives that bitmap, closes the
 * dialog, clears the sticker and the fragment's edit box, and makes the bitmap the activity's new
 * main bitmap. Both methods reach the sticker through AddTextFragment.getTextStickerView.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.TextView;

import com.stark.imgedit.view.TextStickerView;

import geometry.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AddTextCallback implements RxUtil.Callback {
    public final AddTextFragment fragment;

    public AddTextCallback(AddTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        TextStickerView view = AddTextFragment.getTextStickerView(fragment);
        TextView inputView = view.inputView;
        // Clears whichever holds the text: the attached input view when there is one, otherwise
        // the sticker view itself.
        if (inputView != null) {
            inputView.setText(null);
        } else {
            view.setText(null);
        }
        AddTextFragment.getTextStickerView(fragment).resetView();
        fragment.mDataBinding.editText.setText("");
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        Matrix imageViewMatrix = fragment.mPicEditActivity.mImgView.getImageViewMatrix();
        // copy(ARGB_8888, true) yields a mutable bitmap, which a Canvas needs in order to draw;
        // the activity's main bitmap is not drawn on.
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
        // Only translation (indices 2 and 5) and scale (0 and 4) are taken from the inverse, with
        // translation truncated to whole pixels. E.g. a view showing the image at scale 2 offset
        // by 100,50 inverts to scale 0.5 and translate -50,-25.
        int translateX = (int) inverseValues[2];
        int translateY = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        // save and restore keep the translate and scale limited to the text drawing.
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scaleX, scaleY);
        TextStickerView view = AddTextFragment.getTextStickerView(fragment);
        int offsetX = AddTextFragment.getTextStickerView(fragment).offsetX;
        int offsetY = AddTextFragment.getTextStickerView(fragment).offsetY;
        view.drawText(canvas, AddTextFragment.getTextStickerView(fragment).textX,
                AddTextFragment.getTextStickerView(fragment).textY, offsetX, offsetY);
        canvas.restore();
        emitter.onNext(bitmap);
    }
}
