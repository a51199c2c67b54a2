/*
 * Generic host activity that shows a single fragment chosen by the caller. start puts the fragment
 * class into the intent as the "content" extra, together with any extra arguments. initView then
 * reads the class back, creates it through its no-argument constructor and adds it to the frame
 * layout. The intent's extras are handed to the fragment as its arguments.
 */
package flc.ast.StkFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.StkBaseListActivityBinding;

import stark.common.basic.utils.IntentUtil;

public class StkBaseListActivity extends BaseAc<StkBaseListActivityBinding> {
    public static void start(Context context, Class<? extends Fragment> contentClass) {
        start(context, contentClass, null);
    }

    /**
     * Caller extras are merged after "content", so an extra with that same key would replace the
     * fragment class.
     */
    public static void start(Context context, Class<? extends Fragment> contentClass, @Nullable Bundle extras) {
        Intent intent = IntentUtil.getIntent(context, StkBaseListActivity.class);
        intent.putExtra("content", contentClass);
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.stk_base_list_activity;
    }

    @Override
    public void initView() {
        FragmentUtils.add(getSupportFragmentManager(), getFragment(), mDataBinding.frameLayout.getId());
    }

    /**
     * Reflection needs an accessible no-argument constructor. If instantiation throws either of
     * the two caught exceptions, the stack trace is printed and null is returned.
     */
    private Fragment createFragment(@NonNull Class<? extends Fragment> contentClass) {
        try {
            return contentClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    public Fragment getFragment() {
        Intent intent = getIntent();
        // noinspection unchecked
        Class<? extends Fragment> contentClz = (Class<? extends Fragment>) intent.getSerializableExtra("content");
        // noinspection ConstantConditions
        Fragment fragment = createFragment(contentClz);
        // The fragment receives every intent extra, including "content" itself.
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void initData() {

    }
}
