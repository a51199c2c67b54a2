/*
 * Builds the video tab: initView starts the two event containers and adds two child fragments, and
 * onClickCallback routes three button ids. The history fragment is kept in a field because the
 * edit toggle needs it, and it is registered as the operation panel's listener. Picking a video
 * goes through an activity-result launcher registered when the fragment is constructed.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.FragmentUtils;
import com.stark.picselect.constants.MediaType;

import ad.listener.CallbackAdapter;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.EnterPasswordActivity;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.utils.SelectContract;

import media.MediaType2;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * Video tab, the twin of PictureFragment: an operation panel and the converted-video history as
 * child fragments, the private video entry, and format conversion of one picked video.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {
    // The picked video goes through CallbackAdapter.onActivityResult to FormatConversionActivity.
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(),
            new CallbackAdapter(this, 2));
    private HistoryFragment mHistoryFragment;

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        OperationFragment operationFragment = new OperationFragment();
        operationFragment.setStrPrompt(R.string.text_encrypt);
        // Tags "1" and "2" tell the two child fragments apart in the child manager.
        FragmentUtils.add(getChildFragmentManager(), operationFragment, mDataBinding.operationContainer.getId(), "1");

        mHistoryFragment = new HistoryFragment(MediaType.Type.VIDEO);
        FragmentUtils.add(getChildFragmentManager(), mHistoryFragment, mDataBinding.historyContainer.getId(), "2");
        // Linked after both fragments exist, so the operation panel reports to this history
        // instance.
        operationFragment.setListening(mHistoryFragment);
    }

    @Override
    public void onClickCallback(View v) {
        // Base handling runs first; ids not listed below get nothing more.
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.editButton:
                // Casts the host to HomeActivity, so this tab must live in that activity. The
                // toggle gets this tab's history fragment, edit button and operation container.
                PictureFragment.toggleEdit((HomeActivity) mActivity, mHistoryFragment, mDataBinding.editButton, mDataBinding.operationContainer);
                break;
            case R.id.readEnterPasswordTv:
                EnterPasswordActivity.goTo(mContext, MediaType2.VIDEO);
                break;
            case R.id.formatConversionText:
                // Starts the picker with the video selection config; the result returns through
                // the launcher's callback.
                mLauncher.launch(SelectConfig.getVideoSelConfig());
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
