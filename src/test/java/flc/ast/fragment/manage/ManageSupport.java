package flc.ast.fragment.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.*;
import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.blankj.utilcode.util.*;

import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.*;
import java.util.*;
import java.util.function.*;

import flc.ast.activity.TestGallery;

/** Test help: the test device, files with their gallery rows, waiting for the app's threads. */
public final class ManageSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The test device as a phone has it: shared storage mounted, media, camera and storage
     * permissions and all-files access granted, an empty gallery.
     */
    public static void setUpDevice() {
        Application app = app();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestGallery.install();
    }

    /** A file on the device storage with its row in the gallery. */
    public static File addFile(String table, String relPath, String mime, int size, long modifiedSec) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modifiedSec * 1000);
        TestGallery.addRow(table, file.getPath(), mime, size, modifiedSec);
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the work of the io threads has come back. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The content of the popup shown last (an XPopup view). */
    public static View latestPopup() {
        idle();
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    /** Whether the list's row at position shows its mark (the view with that id) selected. */
    public static boolean marked(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).isSelected();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static String toastText() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    private ManageSupport() {
    }
}
