/*
 * Subclasses supply a layout id and two setup hooks, and get click routing and a progress dialog
 * in return. In onCreate the binding and title are set up before initView runs, so both hooks can
 * use mDataBinding and mTitle. Every click, item click and item child click arrives in one of two
 * overridable callbacks. showDialog and dismissDialog share one lazily created dialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.TitleView;

/**
 * Base of every activity: binds the layout that onCreate() names, finds its TitleView (back closes,
 * the end view calls onClickEnd) and runs initView() then initData().
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Assigned in onCreate before initView, so it is null only before that point.
     */
    public DB mDataBinding;
    public Context mContext;
    /**
     * Null when the layout holds no TitleView; subclasses must check before using it.
     */
    public TitleView mTitle;
    /**
     * Created on the first showDialog call and reused afterwards; it stays null if showDialog is
     * never called.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BarUtils.setStatusBarLightMode(this, isStatusBarTextDark());
        // The no-argument onCreate() overload returns the layout resource id; it is separate from
        // the framework's onCreate(Bundle).
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // The search runs before initView, so subclasses may read mTitle or getTitleView() there.
        mTitle = findTitle(mDataBinding.getRoot());
        if (mTitle != null) {
            mTitle.getBack().setOnClickListener(v -> onBackPressed());
            mTitle.getEnd().setOnClickListener(v -> onClickEnd());
        }
        // initView always runs before initData, and both run after the binding, the title and its
        // listeners are set.
        initView();
        initData();
    }

    /**
     * Searches depth first in preorder and returns the first TitleView it meets, or null. A
     * TitleView inside the root's first child is found before one that is the root's second child.
     */
    private static TitleView findTitle(View view) {
        if (view instanceof TitleView) return (TitleView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TitleView title = findTitle(((ViewGroup) view).getChildAt(i));
                if (title != null) return title;
            }
        }
        return null;
    }

    public abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    public TitleView getTitleView() {
        return mTitle;
    }

    /**
     * Override and return false to get light status bar text.
     */
    public boolean isStatusBarTextDark() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Any view given this as its listener ends up here; subclasses override onClickCallback,
        // not onClick.
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    public void onClickEnd() {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** A tap on a registered child view of an item comes in like an item tap, with the child as view. */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Each call replaces the message of the same dialog. Back cannot cancel it, so dismissDialog
     * must be called to close it.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mDialog != null) mDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
