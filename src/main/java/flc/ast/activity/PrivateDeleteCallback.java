package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the selected private files in the background, then reloads the list and clears the
 * selection.
 */
public final class PrivateDeleteCallback implements RxUtil.Callback {
    public final PrivateManageActivity activity;

    public PrivateDeleteCallback(PrivateManageActivity privatemanageactivity)
    {
        activity = privatemanageactivity;
    }

    @Override
    public final void accept(Object obj)
    {
        String s = (String) obj;
        PrivateManageActivity privatemanageactivity = activity;
        privatemanageactivity.getData();
        // The dialog is closed here on the main thread, not in the background step.
        privatemanageactivity.dismissDialog();
        privatemanageactivity.mFileManageAdapter.clear();
    }

    @Override
    public final void doBackground(ObservableEmitter observableemitter)
    {
        Iterator iterator = activity.mFileManageAdapter.getSelectData().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            SelectMediaEntity selectmediaentity = (SelectMediaEntity) iterator.next();
            // Entries are handled one by one by path. No result is checked, so every selected
            // entry is visited.
            FileUtils.delete(selectmediaentity.getPath());
        } while (true);

        // The empty string only marks completion.
        observableemitter.onNext("");
    }
}
