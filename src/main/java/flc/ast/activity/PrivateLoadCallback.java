package flc.ast.activity;

import android.os.Handler;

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

/**
 * Builds header and item rows like AlbumLoadCallback, but from the files in the private folder
 * instead of MediaStore.
 */
public final class PrivateLoadCallback implements RxUtil.Callback {
    public final PrivateManageActivity activity;

    public PrivateLoadCallback(PrivateManageActivity privatemanageactivity)
    {
        activity = privatemanageactivity;
    }

    @Override
    public final void accept(Object obj)
    {
        List list = (List) obj;
        PrivateManageActivity privatemanageactivity = activity;
        privatemanageactivity.mStickyItemDecoration.stickyEnabled = list != null && !list.isEmpty();
        StickyItemDecoration stickyitemdecoration = privatemanageactivity.mStickyItemDecoration;
        if (!stickyitemdecoration.stickyEnabled) {
            stickyitemdecoration.headContainer.setVisibility(4);
        }
        privatemanageactivity.mFileManageAdapter.setList(list);
        (new Handler()).postDelayed(new DispatchRunnable(this, 18), 200L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableemitter)
    {
        PrivateManageActivity privatemanageactivity = activity;
        List list = FileUtils.listFilesInDir(FileUtils.getFileByPath(
                PrivateManageActivity.getPath(privatemanageactivity)), false);
        // An empty folder emits null. accept then disables the sticky header.
        if (list.size() == 0) {
            observableemitter.onNext(null);
            return;
        }
        ArrayList arraylist = new ArrayList();
        SelectMediaEntity selectmediaentity = new SelectMediaEntity();
        selectmediaentity.setPath(((File) list.get(0)).getPath());
        File file = FileUtils.getFileByPath(((File) list.get(0)).getPath());
        // dateAdded holds seconds as an int: 1,700,000,000,123 ms becomes 1,700,000,000. A null
        // file gives -1 ms, which integer division turns into 0.
        selectmediaentity.setDateAdded((int) ((file == null ? -1L : file.lastModified()) / 1000L));
        // The type defaults to IMAGE. Outside photo mode it becomes VIDEO, and the duration is
        // read by probing the file.
        selectmediaentity.setType(MediaType.Type.IMAGE);
        if (!privatemanageactivity.isPhoto()) {
            selectmediaentity.setDuration(MediaUtil.getDuration(((File) list.get(0)).getPath()));
            selectmediaentity.setType(MediaType.Type.VIDEO);
        }
        arraylist.add(new SelectedMedia(selectmediaentity, true));
        arraylist.add(new SelectedMedia(selectmediaentity, false));
        // The first file was handled above, so the loop starts at 1 and always compares against
        // the previous file.
        for (int j = 1; j < list.size(); j++) {
            File file1 = (File) list.get(j);
            selectmediaentity = new SelectMediaEntity();
            selectmediaentity.setPath(file1.getPath());
            file = FileUtils.getFileByPath(file1.getPath());
            long l;
            if (file == null) {
                l = -1L;
            } else {
                l = file.lastModified();
            }
            // The previous file's time is read from disk again rather than kept from the last
            // pass. A null file gives -1.
            File file2 = FileUtils.getFileByPath(((File) list.get(j - 1)).getPath());
            long l1;
            if (file2 == null) {
                l1 = -1L;
            } else {
                l1 = file2.lastModified();
            }
            // Same seconds conversion as for the first file.
            selectmediaentity.setDateAdded((int) (l / 1000L));
            selectmediaentity.setType(MediaType.Type.IMAGE);
            if (!privatemanageactivity.isPhoto()) {
                selectmediaentity.setDuration(MediaUtil.getDuration(file1.getPath()));
                selectmediaentity.setType(MediaType.Type.VIDEO);
            }
            // a new day gets a header entry before its item
            if (!TimeUtils.millis2String(l1, "yyyy\u5e74MM\u6708dd\u65e5")
                    .contains(TimeUtils.millis2String(l, "yyyy\u5e74MM\u6708dd\u65e5"))) {
                arraylist.add(new SelectedMedia(selectmediaentity, true));
                arraylist.add(new SelectedMedia(selectmediaentity, false));
            } else {
                arraylist.add(new SelectedMedia(selectmediaentity, false));
            }
        }
        observableemitter.onNext(arraylist);
    }
}
