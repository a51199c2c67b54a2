/*
 * Attached popup for one exported package record, offering delete and install. onClick acts only
 * once appRecordFragment is set. Delete shows the deleteDialog prompt, and its confirmation
 * arrives through onClickDelete. Install starts the system install intent for the record's path.
 * setAeExportInfo must run before either action, since both read exportInfo, and deleteDialog must
 * be assigned before delete is tapped.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeExporter;

import dialogs.ClickDeleteListener;

import file.model.AeExportFileInfo;

import flc.ast.R;
import flc.ast.databinding.DialogAppRecordBinding;
import flc.ast.fragment.manage.AppRecordFragment;

public class AppRecordDialog extends AttachPopupView implements View.OnClickListener, ClickDeleteListener {

    public AeExportFileInfo exportInfo;
    public AppRecordFragment appRecordFragment;
    public DeleteDialog deleteDialog;

    public AppRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        DialogAppRecordBinding appRecordBinding = DataBindingUtil.bind(getPopupImplView());
        if (appRecordBinding == null) return;
        appRecordBinding.setClickListener(this);
    }

    public void setAeExportInfo(AeExportFileInfo bean) {
        this.exportInfo = bean;
    }

    @Override
    public final void onDismiss() {
        if (appRecordFragment != null) appRecordFragment.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_record;
    }

    @Override
    public final void onClick(View v) {
        if (appRecordFragment == null) return;
        int id = v.getId();
        if (id == R.id.tvApkDelete) {
            deleteDialog.showPrompt(R.string.text_delete_record_tips);
        }else if (id == R.id.tvInstall) {
            // The install intent is built from the record's file path, so exportInfo must be
            // non-null here.
            Intent intentAppInfo = IntentUtils.getInstallAppIntent(exportInfo.path);
            ActivityUtils.startActivity(intentAppInfo);

        }
    }

    @Override
    public final void onClickDelete() {
        // Order: the fragment is told about the deleted record first, the popup is dismissed, and
        // only then is the export entry removed through AeExporter.
        if (appRecordFragment != null) appRecordFragment.onDelete(exportInfo);
        dismiss();

        AeExporter.getInstance().delExport(exportInfo.exportInfo);
    }

}
