package support;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time: mode 0 newest first, any other mode oldest first.
 */
public final class FileSortComparator implements Comparator<File> {
    public final int mode;

    public FileSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File first, File second) {
        int oldestFirst = Long.compare(first.lastModified(), second.lastModified());
        return mode == 0 ? -oldestFirst : oldestFirst;
    }
}
