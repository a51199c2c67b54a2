/*
 * Deletes the album items selected in the manage screen's adapter from the media store, using the
 * image collection in photo mode and the video collection otherwise, then reloads the screen's
 * data and clears the adapter. It reaches the activity through the permission callback that
 * created it, so it works on that activity's current selection.
 */
package flc.ast.activity;

import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import helper.AppUtils;
import stark.common.basic.utils.RxUtil;

public final class AlbumDeleteCallback implements RxUtil.Callback {
    public final AlbumDeletePermissionCallback parent;

    public AlbumDeleteCallback(AlbumDeletePermissionCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void accept(Object obj)
    {
        parent.activity.getData();
        parent.activity.mFileManageAdapter.clear();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        AlbumManageActivity activity = parent.activity;
        for (Iterator iterator = activity.mFileManageAdapter.getSelectData().iterator();
                iterator.hasNext();) {
            SelectMediaEntity entity = (SelectMediaEntity) iterator.next();
            if (activity.isPhoto()) {
                AppUtils.deleteFromMediaStore(activity.mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entity.getPath());
            } else {
                AppUtils.deleteFromMediaStore(activity.mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, entity.getPath());
            }
        }

        // The empty string only marks completion, since accept ignores its argument.
        emitter.onNext("");
    }
}
