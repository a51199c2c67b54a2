// Stand-in for the maker's SDK (not served): stark.common.basic.media.bean.AudioBean
package stark.common.basic.media.bean;

/** One audio row from MediaStore; size in bytes, date in seconds. */
public class AudioBean {

    private final String path;
    private final long size;
    private final long dateModified;

    public AudioBean(String path, long size, long dateModified) {
        this.path = path;
        this.size = size;
        this.dateModified = dateModified;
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
