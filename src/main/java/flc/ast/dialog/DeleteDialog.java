/*
 * Shows a confirm-or-cancel prompt for a delete and reports confirmation to an optional
 * ClickDeleteListener. The listener can come from the constructor or from setListening. initView
 * routes both buttons to onClick, which tells them apart by view identity.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import dialogs.ClickDeleteListener;

import flc.ast.R;
import flc.ast.databinding.DialogDeleteBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks to confirm a delete. Confirm closes the dialog and calls the listener; cancel only closes.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {
    private ClickDeleteListener listening;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    public DeleteDialog(@NonNull Context context, ClickDeleteListener listening) {
        super(context);
        this.listening = listening;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancel.setOnClickListener(this);
        mDataBinding.confirm.setOnClickListener(this);
    }

    public void setListening(ClickDeleteListener listening) {
        this.listening = listening;
    }

    /**
     * Shows the dialog with the given prompt.
     */
    public void showPrompt(@StringRes int prompt) {
        // show() runs before the text is set. The prompt is a string resource and is not kept
        // between calls.
        show();
        mDataBinding.deleteText.setText(prompt);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so the listener runs while it is already closing; without
        // a listener, confirm only closes.
        dismiss();
        if (v == mDataBinding.confirm && listening != null) {
            listening.onClickDelete();
        }
    }
}
