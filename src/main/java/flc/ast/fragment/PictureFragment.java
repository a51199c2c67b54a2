/*
 * Runs the photo page. It adds an operation panel and an image history list as child fragments,
 * and links the panel to the history list so the list receives the panel's events. Clicks go
 * through onClickCallback. The edit button switches a shared edit mode. The password label opens
 * the password screen for photos. Any other view carrying a non-empty String tag stores that tag
 * and its text, then launches a photo picker. The picker's result handler reads those stored
 * values back through the static getters.
 */
package flc.ast.fragment;

import media.MediaType2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.FragmentUtils;
import com.stark.picselect.constants.MediaType;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.EnterPasswordActivity;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentPictureBinding;
import flc.ast.utils.SelectContract;

import helper.IdProviderHelper;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {
    /**
     * Registered in a field initializer because AndroidX only accepts result registrations made
     * before the fragment reaches the created state. The picker result goes to an IdProviderHelper
     * bound to this fragment.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(),
            new IdProviderHelper(this, 13));
    private HistoryFragment mHistoryFragment;
    /**
     * Both values come from the last tag-bearing click and are read when the picker returns, so
     * they must be set before launch() is called.
     */
    private String mTitle, mViewTag;

    // Gives the result callback access to the title of the clicked view.
    public static String getTitle(PictureFragment fragment) {
        return fragment.mTitle;
    }

    // Gives the result callback access to the tag of the clicked view.
    public static String getViewTag(PictureFragment fragment) {
        return fragment.mViewTag;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        mDataBinding.setFragment(this);

        OperationFragment operationFragment = new OperationFragment();
        operationFragment.setStrPrompt(R.string.text_encrypt);
        // The tags "1" and "2" name the two child fragments inside the child fragment manager.
        FragmentUtils.add(getChildFragmentManager(), operationFragment, mDataBinding.operationContainer.getId(), "1");

        mHistoryFragment = new HistoryFragment(MediaType.Type.IMAGE);
        FragmentUtils.add(getChildFragmentManager(), mHistoryFragment, mDataBinding.historyContainer.getId(), "2");
        // The history fragment must already exist here, which is why it is created before this
        // call and not later.
        operationFragment.setListening(mHistoryFragment);
    }

    /**
     * The page's edit button: its selected state holds the edit mode. The new mode is pushed to the
     * activity bottom bar, the history list and the operation container together so they stay in
     * step. The video page shares it.
     */
    static void toggleEdit(HomeActivity activity, HistoryFragment history, TextView editButton, View operationContainer) {
        // The button's selected flag is the only store of the mode. For example, from unselected
        // (false) the button becomes selected, edit mode turns on, the delete icon and text_edit11
        // appear, and the operation container is shown. A second press reverses each of these
        // steps.
        boolean selected = editButton.isSelected();
        editButton.setSelected(!selected);
        activity.toggleBottom(!selected);
        history.setEditMode(!selected);
        if (!selected) {
            editButton.setText(R.string.text_edit11);
            editButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.delete, 0, 0, 0);
            operationContainer.setVisibility(View.VISIBLE);
        } else {
            editButton.setText(R.string.text_edit);
            editButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit, 0, 0, 0);
            operationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.editButton:
                toggleEdit((HomeActivity) mActivity, mHistoryFragment, mDataBinding.editButton, mDataBinding.operationContainer);
                break;
            case R.id.readEnterPasswordTv:
                EnterPasswordActivity.goTo(mContext, MediaType2.PHOTO);
                break;
            default:
                // A null or empty tag marks a view that is not a picker trigger, so the method
                // returns without launching anything.
                mViewTag = (String) v.getTag();
                if (TextUtils.isEmpty(mViewTag)) return;
                if (v instanceof TextView) {
                    // Only TextViews update the title. For any other view, mTitle keeps the text
                    // from an earlier click.
                    mTitle = ((TextView) v).getText().toString();
                }
                mLauncher.launch(SelectConfig.getPhotoSelConfig());
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
