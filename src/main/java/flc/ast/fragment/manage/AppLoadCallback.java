/*
 * Collects the installed non-system apps on a background thread and shows them in the app manage
 * fragment's list. doBackground turns each package name into an AppFileInfo carrying name, version
 * and APK size, then emits the whole list once. accept runs with that list, closes the loading
 * dialog and hands the list to the fragment's adapter.
 */
package flc.ast.fragment.manage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.apkextract.lib.model.AeUtil;

import file.model.AppFileInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AppLoadCallback implements RxUtil.Callback {

    public final AppManageFragment fragment;

    public AppLoadCallback(AppManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList apps = new ArrayList();
        for (String packageName : AeUtil.getNoSystemInstalledPackageNames()) {
            // Fields are filled exactly as shown: versionName holds the package name, fileName the
            // app label and appName the version wrapped in parentheses, for example "(1.0)".
            AppFileInfo appFileInfo = new AppFileInfo("");
            appFileInfo.versionName = packageName;
            appFileInfo.fileName = AppUtils.getAppName(packageName);
            appFileInfo.appName = "(" + AppUtils.getAppVersionName(packageName) + ")";
            Context context = Utils.getApp();
            // size of the installed apk
            long length;
            try {
                String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
                length = new File(sourceDir).length();
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                length = 0L;
            }
            // Turns the byte count into unit-scaled text with two decimal places.
            appFileInfo.sizeText = ConvertUtils.byte2FitMemorySize(length, 2);
            apps.add(appFileInfo);
        }
        // Only one emission happens, so accept runs once with the complete list.
        emitter.onNext(apps);
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        fragment.dismissDialog();
        fragment.mAdapter.setList(list);
    }
}
