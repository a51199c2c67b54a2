package flc.ast.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.fragment.manage.ManageSupport;

/** Test help for the album screens: MediaStore image and video tables with real rows. */
public final class AlbumSupport {
    /** Noon UTC of two days, in seconds. */
    public static final long DAY1 = 1_704_110_400L;
    public static final long DAY2 = 1_704_196_800L;

    /** MediaStore's "media" authority; each row keeps its table ("images" or "video"). */
    public static class MediaRows extends ContentProvider {
        public static final List<ContentValues> ROWS = new ArrayList<>();

        private static List<ContentValues> match(Uri uri, String selection, String[] args) {
            List<ContentValues> out = new ArrayList<>();
            for (ContentValues row : ROWS) {
                if (uri.getPathSegments().contains(row.getAsString("table"))
                        && (selection == null || args[0].equals(row.getAsString("_data")))) {
                    out.add(row);
                }
            }
            out.sort((a, b) -> Long.compare(b.getAsLong("date_added"), a.getAsLong("date_added")));
            return out;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : match(uri, selection, args)) {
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

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public String getType(Uri uri) { return null; }
    }

    /** Media, camera and storage permissions granted; empty image and video tables. */
    public static void setUpDevice() {
        Application app = ManageSupport.app();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("emulated");
        MediaRows.ROWS.clear();
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** A file on the device storage with its row in the table ("images" or "video"). */
    public static File addMedia(String table, String name, long addedSec) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        ContentValues row = new ContentValues();
        row.put("table", table);
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("_size", 10L);
        row.put("date_added", addedSec);
        row.put("duration", 5000L);
        MediaRows.ROWS.add(row);
        return file;
    }

    public static boolean hasRow(String path) {
        for (ContentValues row : MediaRows.ROWS) if (path.equals(row.getAsString("_data"))) return true;
        return false;
    }

    private AlbumSupport() {
    }
}
