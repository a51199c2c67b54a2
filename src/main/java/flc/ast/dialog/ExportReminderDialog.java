/*
 * Bottom-anchored confirmation sheet for an app export. Its confirm and cancel views both send
 * clicks to onClick. On the tvOk id, onClick needs the listener to be an AppDialog: it shows that
 * dialog's loadingDialog with the exporting message, hands an ExportTask built from the AppDialog
 * to RxUtil.create, and then dismisses itself. showPrompt shows the sheet and then sets the
 * message text.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import dialogs.ExportReminderListener;
import dialogs.ExportTask;

import flc.ast.R;
import flc.ast.databinding.DialogExportReminderBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.LoadingDialog;

public class ExportReminderDialog extends MyBaseSmartDialog<DialogExportReminderBinding> implements View.OnClickListener {

    // 回调接口
    private ExportReminderListener listening;
    private Context mContext;

    public ExportReminderDialog(@NonNull Context context) {
        super(context);
    }
    public ExportReminderDialog(@NonNull Context context,ExportReminderListener listening) {
        super(context);
        this.listening = listening;
        // Only this constructor assigns mContext; the one-argument form leaves it and the listener
        // null until setListening is called.
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_export_reminder;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOk) {
            if (listening != null) {
                // The cast throws for any other ExportReminderListener, and the AppDialog's
                // loadingDialog must already be assigned.
                AppDialog appDialog = (AppDialog) listening;
                String loadingMsg = appDialog.getContext().getString(R.string.text_exporting);
                LoadingDialog loadingDialog = appDialog.loadingDialog;
                loadingDialog.setLoadingMsg(loadingMsg);
                loadingDialog.show();
                RxUtil.create(new ExportTask(appDialog));
            }
            // The sheet closes whether or not a listener was set.
            dismiss();
        }else if (id == R.id.tvCancel){
            dismiss();
        }
    }

    public void setListening(ExportReminderListener listening) {
        this.listening = listening;
    }

    public void showPrompt(String message) {
        show();
        mDataBinding.messageText.setText(message);
    }
}
