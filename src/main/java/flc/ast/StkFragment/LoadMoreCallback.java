package flc.ast.StkFragment;

import callback.IdentifyCallback;

import java.util.List;

public final class LoadMoreCallback implements IdentifyCallback {
    public final StkBaseListFragment fragment;

    public LoadMoreCallback(StkBaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSuccess, String message, Object data) {
        // The data is cast to a List and appended to the adapter, so the fragment must be a
        // StkResBeanFragment. A failed load (null) appends nothing.
        List list = (List) data;
        if (list != null) ((StkResBeanFragment) fragment).mAdapter.addData(list);
        fragment.finishLoadMore();
    }
}
