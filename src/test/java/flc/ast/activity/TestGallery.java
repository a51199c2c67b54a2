package flc.ast.activity;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The test host's gallery (MediaStore): keeps each inserted row and the bytes written to it.
 * Robolectric's own fake rejects the wildcard MIME type that the app's picture save passes.
 */
public class TestGallery extends ContentProvider {
    static final List<ContentValues> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(TestGallery.class, MediaStore.AUTHORITY);
        // The first row of each collection is written to file(0).
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            Shadows.shadowOf(resolver).registerOutputStreamSupplier(ContentUris.withAppendedId(collection, 0), () -> {
                try {
                    return new FileOutputStream(file(0));
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    static File file(int row) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery_" + row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, rows.size() - 1);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        rows.get((int) ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
