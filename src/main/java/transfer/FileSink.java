package transfer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a copy into {@code <target>.part}, appending to what an earlier copy left there, and
 * renames it to the target when finished.
 */
public final class FileSink implements Closeable {

    private final File target;
    private final File part;
    private final RandomAccessFile file;

    public FileSink(File target) throws IOException {
        this.target = target;
        this.part = new File(target.getPath() + ".part");
        this.file = new RandomAccessFile(part, "rw");
        file.seek(file.length());
    }

    public long length() throws IOException {
        return file.length();
    }

    public void write(byte[] buffer, int count) throws IOException {
        file.write(buffer, 0, count);
    }

    public void finish() throws IOException {
        file.close();
        if (!part.renameTo(target)) {
            throw new IOException("rename failed: " + part);
        }
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
