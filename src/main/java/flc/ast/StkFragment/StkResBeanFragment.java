/*
 * Lists StkResBean resources fetched from a URL page by page, ten per page, either as a plain tag
 * list or as keyword search results. Tapping an item opens its URL in a web view activity.
 * Settings travel in the fragment arguments and are read back in getLayoutId, which initView calls
 * before initData. In search mode nothing loads until setSearchKey supplies a keyword, and later
 * pages come through onLoadMore.
 */
package flc.ast.StkFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.R;

import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

public class StkResBeanFragment extends StkBaseListFragment<StkResBean> {

    private static final String CONTENT = "content";
    private static final String URL = "url";
    private static final String IS_SEARCH = "is_search";

    private boolean isSearch;
    /**
     * Stays -1 until arguments are read; if there are none, it remains -1 and the base initView
     * stops early.
     */
    private int mLayoutId = -1;
    private String mUrl;
    private String mSearchKey;
    private boolean isEnablePureScrollMode = false;

    /** Used by the fragment manager on recreation; the settings come back from the arguments. */
    public StkResBeanFragment() {
    }

    public StkResBeanFragment(int layoutId, String url) {
        this(layoutId, url, false);
    }

    /**
     * The values go into arguments rather than fields so that they survive the framework
     * recreating the fragment through the empty constructor.
     */
    public StkResBeanFragment(int layoutId, String url, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putInt(CONTENT, layoutId);
        bundle.putString(URL, url);
        bundle.putBoolean(IS_SEARCH, isSearch);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        // Reading the arguments here also sets mUrl and isSearch, so code that depends on them
        // must run after initView.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mLayoutId = arguments.getInt(CONTENT);
            mUrl = arguments.getString(URL);
            isSearch = getArguments().getBoolean(IS_SEARCH, false);
        }
        return mLayoutId;
    }

    @Override
    public void initData() {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            mDataBinding.refreshLayout.M = true;
        }

        // Search mode waits for setSearchKey instead of loading now.
        if(isSearch){
            mDataBinding.refreshLayout.M = true;
            return;
        }

        getData();
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the value that super.initView set with the stored flag.
        mDataBinding.refreshLayout.M = isEnablePureScrollMode;
    }

    @Override
    public void onClickItem(StkBaseAdapter<StkResBean> adapter, View clickView, int position) {
        StkResBean item = adapter.getItem(position);
        BaseWebviewActivity.open(mContext, item.getUrl());
    }

    @Override
    public void onLoadMore() {
        if(isSearch){
            search();
            return;
        }

        getData();
    }

    private void getData() {
        if (TextUtils.isEmpty(mUrl)) return;
        // Post-increment: the first request asks for page 1 and leaves pageIndex at 2. An empty
        // URL sends nothing and leaves pageIndex unchanged.
        Map<String, Object> paramMap = StkResApi.createParamMap(mAdapter.pageIndex++, 10);
        StkResApi.getTagResourceList(this, mUrl, paramMap, new LoadMoreCallback(this));
    }

    private void search() {
        // The counter is taken and advanced before the URL check, so it moves even when no request
        // is sent.
        int pageIndex = mAdapter.pageIndex++;
        if (TextUtils.isEmpty(mUrl)) return;
        Map<String, Object> paramMap = StkResApi.createParamMap(pageIndex, 10);
        paramMap.put("keyword", mSearchKey);
        // RefreshCallback receives the page number just requested.
        StkResApi.getTagResourceList(this, mUrl, paramMap, new RefreshCallback(this, pageIndex));
    }

    /**
     * Starts a new search from page 1 and shows a loading dialog before issuing the request.
     */
    public void setSearchKey(String searchKey) {
        this.mAdapter.pageIndex = 1;
        this.showDialog(getString(R.string.text_loading));
        this.mDataBinding.refreshLayout.M = false;
        this.mSearchKey = searchKey;
        search();
    }

    public boolean isEnablePureScrollMode() {
        return isEnablePureScrollMode;
    }

    public void setEnablePureScrollMode(boolean enablePureScrollMode) {
        isEnablePureScrollMode = enablePureScrollMode;
        mDataBinding.refreshLayout.M = isEnablePureScrollMode;
    }

    public String getSearchKey() {
        return mSearchKey;
    }
}
