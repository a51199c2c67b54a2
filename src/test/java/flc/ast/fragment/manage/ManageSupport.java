package flc.ast.fragment.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.*;
import android.app.*;
import android.content.*;
import android.database.*;
import android.net.*;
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

/** Test help for the manage screens: a MediaStore with real rows, permissions, waiting. */
public final class ManageSupport {

    /** MediaStore's "media" authority over an in-memory table; rows name their table ("audio"/"file"). */
    public static class FakeMediaProvider extends ContentProvider {
        public static final List<ContentValues> ROWS = new ArrayList<>();

        private static String table(Uri uri) {
            return uri.getPathSegments().contains("audio") ? "audio" : "file";
        }

        private static List<ContentValues> match(Uri uri, String selection, String[] args) {
            List<ContentValues> out = new ArrayList<>();
            for (ContentValues row : ROWS) {
                if (!table(uri).equals(row.getAsString("table"))) continue;
                if (selection == null
                        || selection.contains(" IN (") && Arrays.asList(args).contains(row.getAsString("mime_type"))
                        || selection.startsWith("_data") && args[0].equals(row.getAsString("_data"))) {
                    out.add(row);
                }
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> rows = match(uri, selection, args);
            if (sort != null && sort.endsWith("DESC")) {
                rows.sort((a, b) -> Long.compare(b.getAsLong("date_modified"), a.getAsLong("date_modified")));
            }
            for (ContentValues row : rows) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) builder.add(column, row.get(column));
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            List<ContentValues> rows = match(uri, selection, args);
            ROWS.removeAll(rows);
            return rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            List<ContentValues> rows = match(uri, selection, args);
            for (ContentValues row : rows) row.putAll(values);
            return rows.size();
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Media read permission and all-files access granted; an empty MediaStore. */
    public static void setUpDevice() {
        Application app = app();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("emulated");
        FakeMediaProvider.ROWS.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
    }

    /** A file on the device storage with its MediaStore row. */
    public static File addFile(String table, String relPath, String mime, int size, long modifiedSec) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modifiedSec * 1000);
        addRow(table, file.getPath(), mime, size, modifiedSec);
        return file;
    }

    public static void addRow(String table, String path, String mime, long size, long modifiedSec) {
        ContentValues row = new ContentValues();
        row.put("table", table);
        row.put("_id", FakeMediaProvider.ROWS.size() + 1);
        row.put("_data", path);
        row.put("_display_name", new File(path).getName());
        row.put("_size", size);
        row.put("date_modified", modifiedSec);
        row.put("mime_type", mime);
        FakeMediaProvider.ROWS.add(row);
    }

    public static boolean hasRow(String path) {
        for (ContentValues row : FakeMediaProvider.ROWS) if (path.equals(row.getAsString("_data"))) return true;
        return false;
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
