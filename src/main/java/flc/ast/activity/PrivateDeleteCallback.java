/*
 * Deletes from disk each file selected in the private manage adapter, then reloads the list,
 * closes the dialog and clears the adapter.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class PrivateDeleteCallback implements RxUtil.Callback {
    public final PrivateManageActivity activity;

    public PrivateDeleteCallback(PrivateManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        activity.getData();
        activity.dismissDialog();
        activity.mFileManageAdapter.clear();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter)
    {
        Iterator iterator = activity.mFileManageAdapter.getSelectData().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            SelectMediaEntity entity = (SelectMediaEntity) iterator.next();
            FileUtils.delete(entity.getPath());
        } while (true);

        // The empty string only marks completion, since accept ignores its argument.
        emitter.onNext("");
    }
}
