/*
 * Loads media for SelectActivity through RxUtil: doBackground emits the list MediaLoader returns
 * for the activity's mode, and accept then receives it, closes the loading dialog and sets the
 * list on the select adapter.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelectDataCallback implements RxUtil.Callback {
    public final SelectActivity activity;

    public SelectDataCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        List data = (List) obj;
        activity.dismissDialog();
        SelectActivity.getSelectAdapter(activity).setList(data);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadMedia(activity.mContext, SelectActivity.getMode(activity)));
    }
}
