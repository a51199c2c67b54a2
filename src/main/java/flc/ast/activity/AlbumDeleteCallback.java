package flc.ast.activity;

import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import helper.AppUtils;
import stark.common.basic.utils.RxUtil;

/**
 * Deletes the selected album entries from MediaStore in the background, then reloads the list and
 * clears the selection.
 */
public final class AlbumDeleteCallback implements RxUtil.Callback {
    public final AlbumDeletePermissionCallback parent;

    public AlbumDeleteCallback(AlbumDeletePermissionCallback albumdeletepermissioncallback)
    {
        parent = albumdeletepermissioncallback;
    }

    @Override
    public final void accept(Object obj)
    {
        String s = (String) obj;
        AlbumDeletePermissionCallback albumdeletepermissioncallback = parent;
        albumdeletepermissioncallback.activity.getData();
        albumdeletepermissioncallback.activity.mFileManageAdapter.clear();
    }

    @Override
    public final void doBackground(ObservableEmitter observableemitter)
    {
        AlbumManageActivity albummanageactivity = parent.activity;
        for (Iterator iterator = albummanageactivity.mFileManageAdapter.getSelectData().iterator();
                iterator.hasNext();) {
            SelectMediaEntity selectmediaentity = (SelectMediaEntity) iterator.next();
            // The activity's mode picks the collection: images in photo mode, videos otherwise.
            // Each entry is matched by its file path.
            if (albummanageactivity.isPhoto()) {
                String s = selectmediaentity.getPath();
                AppUtils.deleteFromMediaStore(albummanageactivity.mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, s);
            } else {
                String s1 = selectmediaentity.getPath();
                AppUtils.deleteFromMediaStore(albummanageactivity.mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, s1);
            }
        }

        // The emitted string carries no data. It only marks the end of deletion.
        observableemitter.onNext("");
    }
}
