/*
 * Bottom bar with delete, select-all and share actions that forwards each tap to a
 * ListOperationListener set by the host. Delete first asks the listener whether to prompt. It then
 * shows a DeleteDialog, which calls back onClickDelete on confirmation.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.StringRes;

import flc.ast.R;
import flc.ast.databinding.FragmentOperationBinding;
import flc.ast.dialog.DeleteDialog;

import dialogs.ClickDeleteListener;

import support.ListOperationListener;

import stark.common.basic.base.BaseNoModelFragment;

public class OperationFragment extends BaseNoModelFragment<FragmentOperationBinding>
    implements ClickDeleteListener {

    private ListOperationListener mListening;
    private DeleteDialog mDeleteDialog;

    @StringRes
    private int mStrPrompt;

    @Override
    public int onCreate() {
        return R.layout.fragment_operation;
    }

    @Override
    public void initView() {
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDeleteDialog = new DeleteDialog(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Every action is ignored until setListening has supplied a listener.
        if (mListening == null) {
            return;
        }
        if (v == mDataBinding.tvDelete) {
            if (mListening.onShowDeleteDialog()) {
                // Zero means no prompt was set, so the picture-deletion text is used and kept for
                // later taps.
                if (mStrPrompt == 0) {
                    mStrPrompt = R.string.text_delete_picture_tips;
                }
                mDeleteDialog.showPrompt(mStrPrompt);
            }
        }
        if (v == mDataBinding.secondText) {
            mListening.onSelectAll();
        }
        if (v == mDataBinding.tvShare) {
            mListening.onShare();
        }
    }

    public void setListening(ListOperationListener listening) {
        mListening = listening;
    }

    public void setStrPrompt(@StringRes int strPrompt) {
        mStrPrompt = strPrompt;
    }

    /**
     * Must run after the view binding is created, since it hides a bound view.
     */
    public void hideSelectAll() {
        mDataBinding.secondText.setVisibility(View.GONE);
    }

    @Override
    public void onClickDelete() {
        // Runs on confirmation in the DeleteDialog created in initView.
        mListening.onDelete();
    }
}
