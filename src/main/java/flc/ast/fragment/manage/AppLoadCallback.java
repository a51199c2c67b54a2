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

/**
 * Lists the installed packages returned by getNoSystemInstalledPackageNames and gives each one a
 * size text taken from its apk.
 */
public final class AppLoadCallback implements RxUtil.Callback {

    public final AppManageFragment fragment;

    public AppLoadCallback(AppManageFragment appManageFragment) {
        this.fragment = appManageFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        ArrayList arrayList = new ArrayList();
        for (String str : AeUtil.getNoSystemInstalledPackageNames()) {
            AppFileInfo appFileInfo = new AppFileInfo("");
            // The versionName field holds the package name here.
            appFileInfo.versionName = str;
            appFileInfo.fileName = AppUtils.getAppName(str);
            appFileInfo.appName = "(" + AppUtils.getAppVersionName(str) + ")";
            Context context = Utils.getApp();
            // size of the installed apk
            long length;
            try {
                String sourceDir = context.getPackageManager().getApplicationInfo(str, 0).sourceDir;
                length = new File(sourceDir).length();
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                length = 0L;
            }
            appFileInfo.sizeText = ConvertUtils.byte2FitMemorySize(length, 2);
            arrayList.add(appFileInfo);
        }
        e.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        AppManageFragment appManageFragment = this.fragment;
        appManageFragment.dismissDialog();
        appManageFragment.mAdapter.setList(list);
    }
}
