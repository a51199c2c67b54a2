// Stand-in for the maker's SDK (not served): stark.common.basic.media.MediaInfo
package stark.common.basic.media;

import android.net.Uri;

/** One file row from MediaStore; sizes in bytes, dates in seconds. */
public class MediaInfo {

    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;
    private final String mimeType;
    private final Uri uri;

    public MediaInfo(String path, String name, long size, long dateModified, String mimeType, Uri uri) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }
}
