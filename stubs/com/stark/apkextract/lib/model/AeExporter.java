// Stand-in for the maker's SDK (not served): com.stark.apkextract.lib.model.AeExporter. Copies an
// installed app's apk into the export folder and keeps the list of exports (JSON in SharedPreferences).
package com.stark.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {
    private static final String KEY = "ae_export_infos";
    private static AeExporter sInstance;

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    /** The folder the apks are exported to. */
    public static String getExportRootDir() {
        return PathUtils.getExternalStoragePath() + "/ApkExport";
    }

    /** The exports, newest first. */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY, "[]"),
                new TypeToken<List<AeExportInfo>>() {}.getType());
        return infos == null ? new ArrayList<>() : infos;
    }

    /** Whether packageName has an export whose file is still there. */
    public boolean isExportExist(String packageName) {
        for (AeExportInfo info : getExportInfos()) {
            if (info.packageName.equals(packageName) && FileUtils.isFileExists(info.exportFilePath)) {
                return true;
            }
        }
        return false;
    }

    /** Copies the installed apk of packageName into the export folder and records it. */
    public boolean export(String packageName) {
        String appName = AppUtils.getAppName(packageName);
        String versionName = AppUtils.getAppVersionName(packageName);
        File dest = new File(getExportRootDir(), appName + "_" + versionName + ".apk");
        if (!FileUtils.copy(AppUtils.getAppPath(packageName), dest.getPath())) {
            return false;
        }
        AeExportInfo info = new AeExportInfo();
        info.packageName = packageName;
        info.appName = appName;
        info.versionName = versionName;
        info.exportFilePath = dest.getPath();
        info.fileSize = dest.length();
        info.exportTime = System.currentTimeMillis();
        List<AeExportInfo> infos = getExportInfos();
        infos.add(0, info);
        save(infos);
        return true;
    }

    /** Removes the export's record and its file. */
    public void delExport(AeExportInfo info) {
        List<AeExportInfo> infos = getExportInfos();
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (infos.get(i).exportFilePath.equals(info.exportFilePath)) {
                infos.remove(i);
            }
        }
        save(infos);
        FileUtils.delete(info.exportFilePath);
    }

    private void save(List<AeExportInfo> infos) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(infos));
    }
}
