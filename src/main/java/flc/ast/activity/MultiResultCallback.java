/*
 * Serves four callbacks through one object whose target is cast to the screen each one expects:
 * header binding for the album manage screen, a picked-media result for the private manage screen,
 * a captured bitmap for the shot screen, and editor results for the audio details screen. Whoever
 * creates it must pass the target that matches the callback it is registered for, or the cast
 * throws.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.stark.picselect.entity.SelectMediaEntity;

import file.model.SelectedMedia;
import flc.ast.R;

import java.util.Iterator;
import java.util.List;

import listener.OnHeadChangeListener;
import stark.common.basic.utils.TimeUtil;

public final class MultiResultCallback implements OnHeadChangeListener, OnEditorListener,
        ActivityResultCallback, BitmapCallback {
    public final Object target;

    public MultiResultCallback(Object target)
    {
        this.target = target;
    }

    public final void bindItem(int position)
    {
        AlbumManageActivity activity = (AlbumManageActivity)target;
        // getDateAdded is in seconds, so it is scaled to milliseconds before being formatted as
        // the header's date title.
        String date = TimeUtil.getCnYmd((long)((SelectedMedia) activity.mFileManageAdapter.getItem(position)).media.getDateAdded() * 1000L);
        activity.mDataBinding.selectHead.tvTitle.setText(date);
        // The icon shows the checked image when the adapter's isSelectAll holds for this position,
        // else the unchecked one.
        boolean allSelected = activity.mFileManageAdapter.isSelectAll(position);
        activity.mDataBinding.selectHead.layoutSelectAll.setImageResource(allSelected ? R.drawable.imgpicchcked : R.drawable.imgpicunchcked);
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        Iterator iterator = ((List)obj).iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            SelectMediaEntity entity = (SelectMediaEntity)iterator.next();
            // Each picked file is copied, not moved, into the private screen's folder and keeps
            // its own file name.
            String targetPath = PrivateManageActivity.getPath((PrivateManageActivity) target) + "/" + FileUtils.getFileName(entity.getPath());
            FileUtils.copy(entity.getPath(), targetPath);
        } while (true);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        com.stark.camera.kit.base.a_2 holder = ((com.stark.camera.kit.base.a_2)target);
        ((ShotActivity)holder.b).dismissDialog();
        // An empty path tells the result screen to show the bitmap instead of a video.
        ShotResultActivity.shotResultPath = "";
        ShotResultActivity.shotResultBitmap = bitmap;
        ((ShotActivity)holder.b).startActivity(ShotResultActivity.class);
    }

    @Override
    public final void onFailure()
    {
        ((AudioDetailsActivity)target).dismissDialog();
        ToastUtils.showShort(R.string.handle_fail);
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onSuccess()
    {
        ((AudioDetailsActivity)target).dismissDialog();
    }
}
