package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileManagementFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

/**
 * Launcher activity: hosts the file management, video and picture pages and the bottom bar that
 * switches between them. The pages hide the bar while they are in edit mode.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment[] mPages = new Fragment[3];
    private View[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mTabs = new View[]{mDataBinding.tvFileTab, mDataBinding.tvVideoTab, mDataBinding.tvPictureTab};
        mPages[0] = new FileManagementFragment();
        mPages[1] = new VideoFragment();
        mPages[2] = new PictureFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            transaction.add(R.id.pageContainer, mPages[i], String.valueOf(i));
            mTabs[i].setOnClickListener(this);
        }
        transaction.commitNow();
        showPage(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) showPage(i);
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (i == index) transaction.show(mPages[i]); else transaction.hide(mPages[i]);
            mTabs[i].setSelected(i == index);
        }
        transaction.commitNow();
    }

    /** Hides the bottom bar while a page is in edit mode and shows it again afterwards. */
    public void toggleBottom(boolean isEdit) {
        mDataBinding.bottomBar.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }
}
