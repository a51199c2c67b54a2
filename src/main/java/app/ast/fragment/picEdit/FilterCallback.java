/*
 * Applies one PhotoProcessing filter, chosen by filterType, to a copy of the fragment's main
 * bitmap in doBackground. accept stores the filtered bitmap as the fragment's current bitmap and
 * shows it in the image view, without replacing the activity's main bitmap.
 */
package app.ast.fragment.picEdit;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterCallback implements RxUtil.Callback {
    public final FilterFragment fragment;
    public final int filterType;

    public FilterCallback(FilterFragment filterFragment, int filterType) {
        this.fragment = filterFragment;
        this.filterType = filterType;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        if (bitmap == null) {
            return;
        }
        FilterFragment.setCurrentBitmap(fragment, bitmap);
        fragment.mPicEditActivity.mImgView.setImageBitmap(bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // applyFilter receives this mutable copy, never the bitmap returned by getMainBitmap, so
        // each filter type starts from the same source.
        Bitmap bitmap = Bitmap.createBitmap(FilterFragment.getMainBitmap(fragment).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(bitmap, filterType);
        emitter.onNext(bitmap);
    }
}
