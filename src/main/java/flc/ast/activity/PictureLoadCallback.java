package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;

import flc.ast.databinding.ActivityPictureEditBinding;

import imageview.DisplayType;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import task.DispatchRunnable;

/**
 * Decodes the picture to edit off the main thread and shows it fitted to the screen.
 */
public final class PictureLoadCallback implements RxUtil.Callback {
    public final PictureEditActivity activity;

    public PictureLoadCallback(PictureEditActivity pictureeditactivity)
    {
        activity = pictureeditactivity;
    }

    @Override
    public final void accept(Object obj)
    {
        Bitmap bitmap = (Bitmap) obj;
        PictureEditActivity pictureeditactivity = activity;
        // The bitmap is stored on the activity before it is displayed. The task posted below runs
        // from the view's queue after this call returns.
        PictureEditActivity.setRetBitmap(pictureeditactivity, bitmap);
        ((ActivityPictureEditBinding) pictureeditactivity.mDataBinding).imgView.setImageBitmap(bitmap);
        ((ActivityPictureEditBinding) pictureeditactivity.mDataBinding).imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        ((ActivityPictureEditBinding) pictureeditactivity.mDataBinding).imgView.post(new DispatchRunnable(this, 17));
    }

    @Override
    public final void doBackground(ObservableEmitter observableemitter)
    {
        PictureEditActivity pictureeditactivity = activity;
        DensityUtil.getWith(pictureeditactivity.mContext);
        DensityUtil.getHeight(pictureeditactivity.mContext);
        String s = PictureEditActivity.imgPathOf(pictureeditactivity);
        // When StringUtils.isSpace(s) holds, null is emitted and no decode is attempted.
        if (StringUtils.isSpace(s)) {
            observableemitter.onNext(null);
            return;
        } else {
            // Decodes at full size with no sampling. A file BitmapFactory cannot read also yields
            // null.
            observableemitter.onNext(BitmapFactory.decodeFile(s));
            return;
        }
    }
}
