/*
 * Loads the album's media for the activity's mode and turns it into rows for the manage adapter,
 * where each calendar day opens with a header row followed by one row per item. accept puts the
 * rows into the adapter and turns the sticky date header on only when the result holds at least
 * one row. It then posts a follow-up task 200 ms later.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import media.MediaLoader;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import file.model.SelectedMedia;
import flc.ast.utils.StickyItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import task.DispatchRunnable;

public final class AlbumLoadCallback implements RxUtil.Callback {
    public final AlbumManageActivity activity;

    public AlbumLoadCallback(AlbumManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        List list = (List) obj;
        // A null or empty result turns the sticky date header off and hides its container.
        activity.mStickyItemDecoration.stickyEnabled = list != null && !list.isEmpty();
        StickyItemDecoration decoration = activity.mStickyItemDecoration;
        if (!decoration.stickyEnabled) {
            decoration.headContainer.setVisibility(View.INVISIBLE);
        }
        activity.mFileManageAdapter.setList(list);
        (new Handler()).postDelayed(new DispatchRunnable(this, 15), 200L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        List list = MediaLoader.loadMedia(activity.mContext, activity.mMode);
        if (list.size() == 0) {
            emitter.onNext(null);
            return;
        }
        // getDateAdded is in seconds, hence the factor of 1000 before formatting to year, month
        // and day. Example: items dated day A, A, B yield header A, item A, item A, header B, item
        // B, and the first item always opens with a header.
        ArrayList rows = new ArrayList();
        rows.add(new SelectedMedia((SelectMediaEntity) list.get(0), true));
        rows.add(new SelectedMedia((SelectMediaEntity) list.get(0), false));
        // a new day gets a header entry before its item
        for (int i = 1; i < list.size(); i++)
            if (!TimeUtils.millis2String((long) ((SelectMediaEntity) list.get(i - 1)).getDateAdded() * 1000L, "yyyy\u5e74MM\u6708dd\u65e5").
                    contains(TimeUtils.millis2String((long) ((SelectMediaEntity) list.get(i)).getDateAdded() * 1000L, "yyyy\u5e74MM\u6708dd\u65e5"))) {
                rows.add(new SelectedMedia((SelectMediaEntity) list.get(i), true));
                rows.add(new SelectedMedia((SelectMediaEntity) list.get(i), false));
            } else {
                rows.add(new SelectedMedia((SelectMediaEntity) list.get(i), false));
            }
        emitter.onNext(rows);
    }
}
