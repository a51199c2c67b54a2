package flc.ast.activity;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Test help for the album screens: photos and videos with their gallery rows. */
public final class AlbumSupport {
    /** Noon UTC of two days, in seconds. */
    public static final long DAY1 = 1_704_110_400L;
    public static final long DAY2 = 1_704_196_800L;

    /** A file on the device storage with its row in the table ("images" or "video"). */
    public static File addMedia(String table, String name, long addedSec) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        TestGallery.addRow(table, file.getPath(), null, 10L, addedSec).put("duration", 5000L);
        return file;
    }

    private AlbumSupport() {
    }
}
