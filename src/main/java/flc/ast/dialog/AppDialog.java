/*
 * Attached popup with three actions for an installed app: passing apkPath to
 * AeUtil.shareInstalledApk, opening the system app-details settings page, or exporting after a
 * storage permission request. onCreate binds the inflated popup layout and sends its clicks to
 * onClick, which does nothing until appManageFragment is set. Dismissal is forwarded to that
 * fragment. Export continues in ExportPermissionCallback, which receives this dialog, and
 * ExportReminderDialog later reads loadingDialog from it.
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
import com.stark.apkextract.lib.model.AeUtil;

import dialogs.ExportPermissionCallback;
import dialogs.ExportReminderListener;

import file.model.AppFileInfo;

import flc.ast.R;
import flc.ast.databinding.DialogAppBinding;
import flc.ast.fragment.manage.AppManageFragment;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.LoadingDialog;

public class AppDialog extends AttachPopupView implements View.OnClickListener, ExportReminderListener {

    public String apkPath;
    public AppManageFragment appManageFragment;
    public LoadingDialog loadingDialog;
    public ExportReminderDialog exportReminderDialog;

    public AppDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        DialogAppBinding dialogAppBinding = DataBindingUtil.bind(getPopupImplView());
        // If bind yields null, the click listener is never set and the popup's buttons do nothing.
        if (dialogAppBinding == null) return;
        dialogAppBinding.setClickListener(this);
    }

    public void setAppBean(AppFileInfo bean) {
        // apkPath is copied from the bean's versionName field, and that same string is what both
        // share and details pass on.
        this.apkPath = bean.versionName;
    }

    @Override
    public final void onDismiss() {
        if (appManageFragment != null) appManageFragment.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app;
    }

    @Override
    public final void onClick(View v) {
        if (appManageFragment == null) return;
        int id = v.getId();
        if (id == R.id.tvApkShare) {
            AeUtil.shareInstalledApk(apkPath);
        }else if (id == R.id.tvDetails) {
            // The false argument asks for the intent without the new-task flag; the launch is
            // wrapped so a failure only prints its stack trace.
            Intent intentAppInfo = IntentUtils.getLaunchAppDetailsSettingsIntent(apkPath, false);
            // Exceptions from ActivityUtils.startActivity are printed and otherwise ignored.
            try {
                ActivityUtils.startActivity(intentAppInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (id == R.id.tvExport) {
            // Export needs manage-external-storage access, so the permission request comes first
            // and its callback continues with this dialog as the ExportReminderListener.
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getContext().getString(R.string.text_export_permission_desc))
                .callback(new ExportPermissionCallback(this))
                .request();
        }
    }

}
