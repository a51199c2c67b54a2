/*
 * Lists the private folder's files without descending into subfolders and turns them into rows for
 * the manage adapter, with each new calendar day opening with a header row. Each file becomes a
 * media entry with its path, its last-modified time in seconds and an image type. When the screen
 * is not in photo mode, the entry gets a video type and its duration instead. accept mirrors the
 * album load: the rows go to the adapter, the sticky header is on only for a non-empty result, and
 * a task is posted 200 ms later.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import file.model.SelectedMedia;
import flc.ast.utils.StickyItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import task.DispatchRunnable;

public final class PrivateLoadCallback implements RxUtil.Callback {
    public final PrivateManageActivity activity;

    public PrivateLoadCallback(PrivateManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        List list = (List) obj;
        // An empty folder emits null, which turns the sticky header off and hides it.
        activity.mStickyItemDecoration.stickyEnabled = list != null && !list.isEmpty();
        StickyItemDecoration decoration = activity.mStickyItemDecoration;
        if (!decoration.stickyEnabled) {
            decoration.headContainer.setVisibility(View.INVISIBLE);
        }
        activity.mFileManageAdapter.setList(list);
        (new Handler()).postDelayed(new DispatchRunnable(this, 18), 200L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        List list = FileUtils.listFilesInDir(FileUtils.getFileByPath(
                PrivateManageActivity.getPath(activity)), false);
        if (list.size() == 0) {
            emitter.onNext(null);
            return;
        }
        ArrayList rows = new ArrayList();
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(((File) list.get(0)).getPath());
        File file = FileUtils.getFileByPath(((File) list.get(0)).getPath());
        // lastModified is in milliseconds and is cut to seconds, because the header binding
        // multiplies dateAdded by 1000. A missing file gives -1, which becomes 0 seconds.
        entity.setDateAdded((int) ((file == null ? -1L : file.lastModified()) / 1000L));
        entity.setType(MediaType.Type.IMAGE);
        if (!activity.isPhoto()) {
            entity.setDuration(MediaUtil.getDuration(((File) list.get(0)).getPath()));
            entity.setType(MediaType.Type.VIDEO);
        }
        rows.add(new SelectedMedia(entity, true));
        rows.add(new SelectedMedia(entity, false));
        // Example: files modified on day A, A, B yield header A, item A, item A, header B, item B.
        for (int j = 1; j < list.size(); j++) {
            File current = (File) list.get(j);
            entity = new SelectMediaEntity();
            entity.setPath(current.getPath());
            file = FileUtils.getFileByPath(current.getPath());
            long time;
            if (file == null) {
                time = -1L;
            } else {
                time = file.lastModified();
            }
            // The day comparison uses the raw millisecond times of the previous and current files,
            // not the stored seconds.
            File previous = FileUtils.getFileByPath(((File) list.get(j - 1)).getPath());
            long previousTime;
            if (previous == null) {
                previousTime = -1L;
            } else {
                previousTime = previous.lastModified();
            }
            entity.setDateAdded((int) (time / 1000L));
            entity.setType(MediaType.Type.IMAGE);
            if (!activity.isPhoto()) {
                entity.setDuration(MediaUtil.getDuration(current.getPath()));
                entity.setType(MediaType.Type.VIDEO);
            }
            // a new day gets a header entry before its item
            if (!TimeUtils.millis2String(previousTime, "yyyy\u5e74MM\u6708dd\u65e5")
                    .contains(TimeUtils.millis2String(time, "yyyy\u5e74MM\u6708dd\u65e5"))) {
                rows.add(new SelectedMedia(entity, true));
                rows.add(new SelectedMedia(entity, false));
            } else {
                rows.add(new SelectedMedia(entity, false));
            }
        }
        emitter.onNext(rows);
    }
}
