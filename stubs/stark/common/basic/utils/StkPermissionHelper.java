// Stand-in for the maker's SDK (not served): stark.common.basic.utils.StkPermissionHelper
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.app.AppOpsManager;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission request builder. request() asks the system whether the permissions are held and
 * reports granted or denied to the callback; it grants nothing itself. The SDK's own names
 * "stark.permission.ACCESS_IMAGE_VIDEO" and "stark.permission.ACCESS_AUDIO" stand for the media
 * read permissions of the running API level.
 */
public class StkPermissionHelper {

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private final String[] permissions;
    private final boolean manageExternalStorage;
    private String reqPermissionDesc;
    private ACallback callback;

    private StkPermissionHelper(boolean manageExternalStorage, String... permissions) {
        this.manageExternalStorage = manageExternalStorage;
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(false, permissions);
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(true);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        reqPermissionDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback == null) {
            return;
        }
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return allHeld(Utils.getApp(), realPermissions("stark.permission.ACCESS_IMAGE_VIDEO"));
    }

    public static boolean hasGrantMediaAudioPermission() {
        return allHeld(Utils.getApp(), realPermissions("stark.permission.ACCESS_AUDIO"));
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppOpsManager ops = context.getSystemService(AppOpsManager.class);
            return ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return held(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && held(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isGranted() {
        Context context = Utils.getApp();
        if (manageExternalStorage) {
            return hasGrantManageExternalStoragePermission(context);
        }
        return allHeld(context, realPermissions(permissions));
    }

    private static List<String> realPermissions(String... permissions) {
        List<String> list = new ArrayList<>();
        boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String permission : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                if (tiramisu) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if ("stark.permission.ACCESS_AUDIO".equals(permission)) {
                list.add(tiramisu ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                list.add(permission);
            }
        }
        return list;
    }

    private static boolean allHeld(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!held(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean held(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
