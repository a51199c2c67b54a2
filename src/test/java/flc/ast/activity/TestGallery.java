/*
 * Keeps an in-memory media table for Robolectric tests. install registers the class under the
 * MediaStore authority, so resolver calls on media URIs reach the static rows, and sets up output
 * streams for id 0. Rows come from addRow in tests or from insert by app code. query, update and
 * delete all pick rows through match, which first narrows by the table read from the URI. Call
 * install before each test, because rows and the id counter are static and outlive a single test.
 */
package flc.ast.activity;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The test device's gallery (MediaStore): an in-memory table whose rows name their table ("images",
 * "video", "audio", or "file" for the rest). Rows are found by id, by path or by MIME type, deleted,
 * updated and inserted; the bytes written to the first row of a collection go to file(0).
 * Robolectric's own fake rejects the wildcard MIME type that the app's picture save passes.
 */
public class TestGallery extends ContentProvider {
    /**
     * Shared by every instance and test. Tests read and prune it directly, and a row returned by
     * addRow is the same object that update later changes in place.
     */
    public static final List<ContentValues> rows = new ArrayList<>();
    /**
     * Feeds both addRow and insert, so ids are unique across all tables. install resets it to 0,
     * which makes the first row after it id 0, the id the output streams are keyed on.
     */
    private static long nextId;

    public static void install() {
        rows.clear();
        nextId = 0;
        Robolectric.setupContentProvider(TestGallery.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only these three collections get a stream; id 0 of any other collection, such as
        // external audio, has no supplier registered.
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            Shadows.shadowOf(resolver).registerOutputStreamSupplier(ContentUris.withAppendedId(collection, 0), () -> {
                try {
                    return new FileOutputStream(file(0));
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a missing cache directory
                    // surfaces as an unchecked failure.
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public static File file(int row) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery_" + row);
    }

    /** A row for the file at path, added and modified at the given second. */
    public static ContentValues addRow(String table, String path, String mime, long size, long second) {
        ContentValues row = new ContentValues();
        row.put("table", table);
        row.put("_id", nextId++);
        row.put("_data", path);
        // The display name is the last path component, e.g. Music/older.mp3 gives older.mp3.
        row.put("_display_name", new File(path).getName());
        row.put("_size", size);
        row.put("date_added", second);
        row.put("date_modified", second);
        row.put("mime_type", mime);
        rows.add(row);
        return row;
    }

    public static boolean hasRow(String path) {
        for (ContentValues row : rows) if (path.equals(row.getAsString("_data"))) return true;
        return false;
    }

    /**
     * The first of images, video and audio found among the URI's path segments wins, else file;
     * e.g. external/audio/media/3 gives audio, and external/file gives file.
     */
    private static String table(Uri uri) {
        for (String table : new String[]{"images", "video", "audio"}) {
            if (uri.getPathSegments().contains(table)) return table;
        }
        return "file";
    }

    private static List<ContentValues> match(Uri uri, String selection, String[] args) {
        // A numeric last segment makes this an id lookup and the selection is ignored. Otherwise a
        // null selection matches the whole table, a selection containing " IN (" matches rows
        // whose mime_type is among args, one starting with _data matches the row whose path equals
        // args[0], and any other selection matches nothing.
        boolean byId = uri.getLastPathSegment().matches("\\d+");
        List<ContentValues> out = new ArrayList<>();
        for (ContentValues row : rows) {
            if (!table(uri).equals(row.getAsString("table"))) continue;
            if (byId ? row.getAsLong("_id") == ContentUris.parseId(uri)
                    : selection == null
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
        List<ContentValues> found = match(uri, selection, args);
        if (sort != null) {
            // The first word of sort names a Long column, e.g. "date_modified DESC" orders by
            // date_modified, reversed because of the DESC suffix.
            Comparator<ContentValues> order = Comparator.comparing(row -> row.getAsLong(sort.split(" ")[0]));
            found.sort(sort.endsWith("DESC") ? order.reversed() : order);
        }
        for (ContentValues row : found) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) builder.add(column, row.get(column));
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("table", table(uri));
        row.put("_id", nextId);
        rows.add(row);
        // The returned URI carries the row's id before the counter moves on; e.g. the first insert
        // into external images after install returns .../images/media/0.
        return ContentUris.withAppendedId(uri, nextId++);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = match(uri, selection, args);
        for (ContentValues row : found) row.putAll(values);
        return found.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = match(uri, selection, args);
        // removeAll compares rows by ContentValues equality; the distinct _id of each row keeps
        // unmatched rows from being removed.
        rows.removeAll(found);
        return found.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
