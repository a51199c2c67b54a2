/*
 * loadMedia fills one list from up to two MediaStore queries, images first and then videos, as
 * chosen by the mode. query appends rows to that shared list and reads each column by its index in
 * the projection, so the projection order and the cursor getters must match.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images and/or videos from MediaStore, newest first.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, MediaType2 mode) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (mode != MediaType2.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.Type.IMAGE, list);
        }
        if (mode != MediaType2.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.Type.VIDEO, list);
        }
        // Each query is already newest first, but videos are appended after images, so only ALL
        // needs a merge sort by dateAdded descending. For example, images at 300 and 100 plus a
        // video at 200 end up as 300, 200, 100.
        if (mode == MediaType2.ALL) {
            list.sort((a, b) -> Integer.compare(b.getDateAdded(), a.getDateAdded()));
        }
        return list;
    }

    private static void query(Context context, Uri uri, MediaType.Type type, List<SelectMediaEntity> list) {
        // Only videos add DURATION, as column 4. Image rows have four columns, so getLong(4) must
        // stay inside the VIDEO branch.
        String[] projection = type == MediaType.Type.VIDEO
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        // try-with-resources closes the cursor after the loop and skips the close when the cursor
        // is null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor adds nothing for this table and leaves the list as it was.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                entity.setMediaName(cursor.getString(1));
                entity.setSize(cursor.getLong(2));
                entity.setDateAdded(cursor.getInt(3));
                if (type == MediaType.Type.VIDEO) {
                    entity.setDuration(cursor.getLong(4));
                }
                entity.setType(type);
                list.add(entity);
            }
        }
    }
}
