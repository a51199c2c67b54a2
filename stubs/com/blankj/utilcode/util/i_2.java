// Stand-in for utilcodex's shrunk class i_2 (the app's build renamed it; utilcodex 1.31.1 does the work).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class i_2 {

    /** Size in bytes as text with the unit that fits, e.g. "1.5MB"; precision = digits after the dot. */
    public static String d(int precision, long size) {
        return ConvertUtils.byte2FitMemorySize(size, precision);
    }

    /** Intent that installs the apk at filePath. */
    public static Intent z(String filePath) {
        return IntentUtils.getInstallAppIntent(filePath);
    }

    /** Intent that opens the system details page of the app packageName. */
    public static Intent A(String packageName, boolean isNewTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, isNewTask);
    }

    public static boolean U(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }

    /** dp to px. */
    public static int j(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static boolean S(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, file, format);
    }

    public static Application p() {
        return Utils.getApp();
    }

    /** Tells the media scanner about the file behind uri. */
    public static void Y(Uri uri) {
        FileUtils.notifySystemToScan(UriUtils.uri2File(uri));
    }

    public static void n(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static Uri m(File file) {
        return UriUtils.file2Uri(file);
    }

    /** Label of the installed app packageName. */
    public static String t(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    public static String v(String packageName) {
        return AppUtils.getAppVersionName(packageName);
    }

    public static Drawable q(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    /** The colour list (JSON array of {"color": "#RRGGBB"}) from assets/color.json. */
    public static String R() {
        return ResourceUtils.readAssets2String("color.json");
    }

    public static Bitmap b0(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** Unzips zipFilePath into destDirPath. */
    public static List<File> W(String zipFilePath, String destDirPath) throws IOException {
        return ZipUtils.unzipFile(zipFilePath, destDirPath);
    }
}
