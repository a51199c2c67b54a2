package flc.ast.StkFragment;

import com.blankj.utilcode.util.ToastUtils;

import callback.IdentifyCallback;

import flc.ast.R;

import java.util.List;

public final class RefreshCallback implements IdentifyCallback {
    public final StkResBeanFragment fragment;
    public final int loadType;

    public RefreshCallback(StkResBeanFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public final void onResult(boolean isSuccess, String message, Object data) {
        List list = (List) data;
        // The dialog is dismissed before either branch, so it closes on empty and non-empty
        // results alike.
        fragment.dismissDialog();
        // Load type 1 replaces the whole list and any other type appends; a failed load (null)
        // appends nothing. Only a null or empty result with type 1 takes the else branch, which
        // skips finishLoadMore.
        if (list != null && list.size() != 0 || loadType != 1) {
            if (loadType == 1) {
                fragment.mAdapter.setList(list);
            } else if (list != null) {
                fragment.mAdapter.addData(list);
            }
            fragment.finishLoadMore();
        } else {
            // First page came back empty: show a toast and clear the list
            ToastUtils.showShort(R.string.text_no_more_data);
            fragment.mAdapter.setList(null);
            fragment.mDataBinding.refreshLayout.M = true;
        }
    }
}
