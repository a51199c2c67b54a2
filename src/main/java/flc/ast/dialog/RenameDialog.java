/*
 * Collects a new name in a bottom-anchored dialog and passes it to the NewNameListener given at
 * construction; initView sends both buttons to onClick.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import dialogs.NewNameListener;

import flc.ast.R;
import flc.ast.databinding.DialogRenameBinding;

/**
 * Asks for a new name. Confirm hands the typed name to the listener and closes; cancel closes.
 */
public class RenameDialog extends MyBaseSmartDialog<DialogRenameBinding> implements View.OnClickListener {

    private final NewNameListener listener;

    public RenameDialog(@NonNull Context context, NewNameListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        // Anchors the dialog to the bottom edge.
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.confirmText) {
            // The text goes out exactly as typed, with no trimming or emptiness check. The
            // listener runs before dismiss, the reverse of DeleteDialog's order.
            listener.onNewName(mDataBinding.nameEdit.getText().toString());
        }
        dismiss();
    }
}
