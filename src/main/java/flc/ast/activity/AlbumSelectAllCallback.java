/*
 * Runs the adapter's select-all change inside doBackground, then in accept posts a follow-up task
 * 200 ms later and notifies the adapter so the list rebinds.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.DispatchRunnable;

public final class AlbumSelectAllCallback implements RxUtil.Callback {
    public final AlbumManageActivity activity;

    public AlbumSelectAllCallback(AlbumManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        (new Handler()).postDelayed(new DispatchRunnable(this, 16), 200L);
        // A full data-set change is used because the selection change is not tied to one row.
        activity.mFileManageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        activity.mFileManageAdapter.setSelectAll();
        emitter.onNext(Boolean.TRUE);
    }
}
