/*
 * Decodes the edit screen's image path into a bitmap in doBackground. accept stores the bitmap as
 * the screen's result bitmap, shows it fitted to the screen and posts a follow-up task through the
 * image view.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;

import imageview.DisplayType;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import task.DispatchRunnable;

public final class PictureLoadCallback implements RxUtil.Callback {
    public final PictureEditActivity activity;

    public PictureLoadCallback(PictureEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        Bitmap bitmap = (Bitmap) obj;
        PictureEditActivity.setRetBitmap(activity, bitmap);
        activity.mDataBinding.imgView.setImageBitmap(bitmap);
        activity.mDataBinding.imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        activity.mDataBinding.imgView.post(new DispatchRunnable(this, 17));
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        DensityUtil.getWith(activity.mContext);
        DensityUtil.getHeight(activity.mContext);
        String path = PictureEditActivity.imgPathOf(activity);
        // When StringUtils.isSpace(path) holds, null is emitted and no decode is attempted.
        if (StringUtils.isSpace(path)) {
            emitter.onNext(null);
            return;
        } else {
            // decodeFile returns null when the file cannot be decoded, so accept can receive null
            // on either branch and passes it on unchanged.
            emitter.onNext(BitmapFactory.decodeFile(path));
            return;
        }
    }
}
