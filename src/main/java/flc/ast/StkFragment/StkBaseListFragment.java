/*
 * Base fragment for a paged list. initView builds a StkBaseAdapter from the subclass's item layout
 * and places it in a GridLayoutManager whose column count comes from the Decoration. It also
 * applies the subclass's margins and wires the refresh layout to a LoadMoreCallback. Item clicks
 * arrive through onItemClickCallback and are passed to onClickItem with the typed adapter. The
 * edit-mode and collect helpers act on mAdapter, so initView must first have run with a layout
 * other than -1.
 */
package flc.ast.StkFragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.StkBaseListFragmentBinding;
import flc.ast.view.TitleView;

import layout.ContentLayoutParams;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class StkBaseListFragment<T> extends BaseNoModelFragment<StkBaseListFragmentBinding> {

    /**
     * Stays null when getLayoutId returns -1, because initView then stops before creating it.
     */
    public StkBaseAdapter<T> mAdapter;
    protected TitleView mTitleView;
    /**
     * Can be supplied through setDecoration before initView; otherwise getDecoration provides it.
     * Its spanCount also drives the grid and StkSpanSizeLookup.
     */
    protected Decoration mDecoration;

    /**
     * Read when initView builds the layout manager, so setOrientation must be called before then.
     */
    protected int mOrientation = GridLayoutManager.VERTICAL;
    protected CollectManager mCollectManager;

    /**
     * Static bridge that lets the delayed lambda in finishRefresh reach the private
     * completeRefresh.
     */
    public static void runFinishRefresh(StkBaseListFragment fragment) {
        fragment.completeRefresh();
    }

    @Override
    public int onCreate() {
        return R.layout.stk_base_list_fragment;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void initView() {
        Activity activity = mActivity;
        if (activity instanceof BaseAc) {
            mTitleView = ((BaseAc) activity).getTitleView();
        }
        int layoutId = getLayoutId();
        // A value of -1 ends setup here: no adapter, layout manager, decoration or refresh
        // callback is installed.
        if (layoutId == -1) return;
        mAdapter = new StkBaseAdapter<>(layoutId);
        if (mDecoration == null) mDecoration = getDecoration();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, mDecoration.spanCount,
                mOrientation, false);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.addItemDecoration(mDecoration);

        // getMargin values are in dp and are converted to pixels here. The cast assumes the layout
        // supplies ContentLayoutParams.
        Rect margin = getMargin();
        ViewGroup.MarginLayoutParams lp = (ContentLayoutParams) mDataBinding.recyclerView.getLayoutParams();
        lp.leftMargin = SizeUtils.dp2px(margin.left);
        lp.topMargin = SizeUtils.dp2px(margin.top);
        lp.rightMargin = SizeUtils.dp2px(margin.right);
        lp.bottomMargin = SizeUtils.dp2px(margin.bottom);
        mDataBinding.recyclerView.setLayoutParams(lp);

        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        refreshLayout.M = true;
        refreshLayout.d0 = refreshLayout.W = new LoadMoreCallback(this);
        refreshLayout.C = refreshLayout.C || !refreshLayout.V;

        // Set last, so the lookup can read mAdapter and mDecoration, both assigned above.
        layoutManager.setSpanSizeLookup(new StkSpanSizeLookup(this));
    }

    public abstract void onClickItem(StkBaseAdapter<T> adapter, View clickView, int position);

    public boolean isEdit() {
        return mAdapter.getEditMode();
    }

    public void setDecoration(Decoration decoration) {
        mDecoration = decoration;
    }

    public void onRefresh() {
        finishRefresh();
    }

    public void onLoadMore() {
        finishLoadMore();
    }

    public void finishRefresh() {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. completeRefresh then runs 300 ms later.
        new Handler().postDelayed(() -> runFinishRefresh(this), 300);
    }

    private void completeRefresh() {
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // The first argument is 300 minus (current time minus C0), clamped to 0..300 and shifted
        // left 16 bits. Example: 120 ms elapsed gives 180 << 16.
        refreshLayout.i(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.C0)), 300) << 16, true, Boolean.FALSE);
    }

    public void finishLoadMore() {
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        refreshLayout.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.C0)), 300) << 16, false);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public Rect getMargin() {
        return new Rect(0, 0, 0, 0);
    }

    public Decoration getDecoration() {
        return new Decoration(1, 0, 0);
    }

    /**
     * Registers viewIds as the "collection" id group, which makes them exempt from setSelect.
     * collectManager is not used here.
     */
    public void setCollect(CollectManager collectManager, @IdRes int... viewIds) {
        mAdapter.addIdGroup("collection", viewIds);
    }

    public void onAddCollect(T item) {

    }

    public void onDelCollect(T item) {

    }

    /**
     * The first call turns edit mode on, and later calls flip it. The whole list is redrawn
     * because any row's binding may depend on the mode. Returns the new mode.
     */
    public boolean toggleEditMode() {
        StkBaseAdapter<T> adapter = mAdapter;
        if (adapter.editMode == null) {
            adapter.editMode = true;
            adapter.notifyDataSetChanged();
            return true;
        } else {
            adapter.editMode = !adapter.editMode;
            adapter.notifyDataSetChanged();
            return adapter.editMode;
        }
    }

    public void setEditMode(boolean editMode) {
        mAdapter.editMode = editMode;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View clickView, int position) {
        onClickItem(mAdapter, clickView, position);
    }
}
