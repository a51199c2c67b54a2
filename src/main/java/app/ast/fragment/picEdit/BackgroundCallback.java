/*
 * Snapshots the activity's background view into a bitmap in doBackground with
 * ImageUtils.view2Bitmap, and in accept installs that snapshot as the activity's new main bitmap.
 * accept neither dismisses a dialog nor checks for a null result.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class BackgroundCallback implements RxUtil.Callback {
    public final BackgroundFragment fragment;

    public BackgroundCallback(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.view2Bitmap(fragment.mPicEditActivity.mBackground));
    }
}
