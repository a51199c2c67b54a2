/*
 * Hosts a BaseManageFragment whose class arrives in the intent, beside an OperationFragment whose
 * actions go straight to that fragment. goTo stores the class under "content" and merges any extra
 * bundle. getFragment creates the fragment by reflection and hands it every intent extra as its
 * arguments. The back press and the title end button both go to the fragment's edit mode.
 * toggleBottom shows or hides the operation area.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityBaseManageBinding;
import flc.ast.fragment.OperationFragment;
import flc.ast.fragment.manage.BaseManageFragment;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;

public class BaseManageActivity extends BaseAc<ActivityBaseManageBinding> {

    /**
     * Reflection needs an accessible no-argument constructor. Either failure is printed and gives
     * null.
     */
    private Fragment createFragment(Class<? extends Fragment> clz) {
        try {
            return clz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    private BaseManageFragment mFragment;

    public static void goTo(Context context, Class<? extends BaseManageFragment> clz) {
        goTo(context, clz, null);
    }

    @NonNull
    public Fragment getFragment() {
        Intent intent = getIntent();
        Class<? extends Fragment> clz = (Class<? extends Fragment>) intent.getSerializableExtra("content");
        Fragment fragment = createFragment(clz);
        // The fragment's arguments are the whole extras bundle, including "content" and anything
        // merged in by goTo.
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // The cast holds because goTo only accepts BaseManageFragment subclasses.
        mFragment = (BaseManageFragment) getFragment();
        FragmentUtils.add(getSupportFragmentManager(), mFragment, mDataBinding.leftLayout.getId());
        OperationFragment fragment = new OperationFragment();
        // The operation fragment's buttons call the managed fragment directly, not this activity.
        fragment.setListening(mFragment);
        FragmentUtils.add(getSupportFragmentManager(), fragment, mDataBinding.rightLayout.getId());
        fragment.setStrPrompt(mFragment.getStrPrompt());
    }

    @Override
    public void onBackPressed() {
        // While editing, back leaves edit mode instead of closing the screen.
        if (mFragment.isEdit()) {
            mFragment.onClickEnd();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_base_manage;
    }

    @Override
    public void onClickEnd() {
        mFragment.onClickEnd();
    }

    public void toggleBottom(boolean isVisible) {
        if (isVisible) {
            mDataBinding.rightLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rightLayout.setVisibility(View.GONE);
        }
    }

    public static void goTo(Context context, Class<? extends BaseManageFragment> clz, Bundle bundle) {
        Intent intent = IntentUtil.getIntent(context, BaseManageActivity.class);
        intent.putExtra("content", clz);
        if (bundle != null) {
            // The caller's extras sit beside "content" in the same bundle, and a null bundle is
            // skipped.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
