package transfer;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A resumable copy of a file into a {@link FileSink}, run by {@code new MultiTaskRunnable(copier, 19)}.
 */
public class StreamCopier {

    public final RandomAccessFile source;
    public final FileSink sink;
    /** Guards the cancel flag and each write. */
    public final Object lock = new Object();
    public final AtomicInteger errorCount = new AtomicInteger();
    public volatile boolean canceled;
    /** Percent copied. */
    public int progress;

    public StreamCopier(RandomAccessFile source, FileSink sink) {
        this.source = source;
        this.sink = sink;
    }

    public void cancel() {
        synchronized (lock) {
            canceled = true;
        }
    }

    /** Turns bytes done of total into a percent and reports it when it changes. */
    public void onProgress(long done, long total) {
        if (total <= 0) {
            return;
        }
        int percent = (int) (done * 100 / total);
        if (percent != progress) {
            progress = percent;
            onPercent(percent);
        }
    }

    /** Called with each new percent; subclasses show it. */
    public void onPercent(int percent) {
    }

    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
        }
        try {
            sink.close();
        } catch (IOException ignored) {
        }
    }

    public static void logError(Throwable t) {
        Log.e("StreamCopier", "copy failed", t);
    }
}
