/*
 * Exercises MultiTaskRunnable, whose kind number picks the work run() does on the object it holds:
 * connection pool cleanup, an HTTP/2 ping, OAID statistics upload, a resumable file copy, a toast,
 * releasing a native ad, a win notification, a record timer tick, and releasing any other target.
 * Each test builds the target directly, calls run() on the test thread or a thread of its own, and
 * checks the state the target is left in. Cleanup tests that must observe a waiting loop use a
 * separate thread, because the loop only returns once the pool is empty or it is interrupted.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.stark.camera.kit.databinding.ActivityCkCameraBinding;
import com.stark.camera.kit.filter.CameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.listener.AdWinNotifier;
import connection.ConnectionPool;
import connection.RealConnection;
import http2.Http2Connection;
import identifier.OaidStore;
import ksadapter.KsNativeLoader;
import transfer.FileSink;
import transfer.StreamCopier;

/** MultiTaskRunnable's types called directly on input of their own. */
@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an unopened connection with a chosen idle timestamp; each user becomes a weak
     * allocation, so a live user keeps the connection in use and a cleared reference makes it look
     * leaked.
     */
    private static RealConnection connection(long idleAtNanos, Object... users) {
        RealConnection c = new RealConnection(new Socket());
        c.idleAtNanos = idleAtNanos;
        for (Object user : users) {
            c.allocations.add(new WeakReference<>(user));
        }
        return c;
    }

    // --- 8: connection pool cleanup ---

    @Test
    public void cleanupEvictsConnectionsPastKeepAliveAndEndsWhenEmpty() {
        // At most five idle connections with a five-minute keep-alive; connections idle for ten
        // and six minutes are both past it.
        ConnectionPool pool = new ConnectionPool(5, 5, TimeUnit.MINUTES);
        long now = System.nanoTime();
        RealConnection a = connection(now - TimeUnit.MINUTES.toNanos(10));
        RealConnection b = connection(now - TimeUnit.MINUTES.toNanos(6));
        pool.connections.add(a);
        pool.connections.add(b);
        // Marked as already scheduled so the test can see run() clear the flag once the pool is
        // empty.
        pool.cleanupRunning = true;

        new MultiTaskRunnable(pool, 8).run();

        assertTrue(pool.connections.isEmpty());
        assertTrue(a.socket().isClosed());
        assertTrue(b.socket().isClosed());
        assertFalse(pool.cleanupRunning);
    }

    @Test
    public void busyConnectionIsKeptUntilItsCallLeaks() throws Exception {
        // A 50 ms keep-alive makes the hour-old idle connection due at once, while the busy one
        // has a live allocation and stays.
        ConnectionPool pool = new ConnectionPool(5, 50, TimeUnit.MILLISECONDS);
        Object call = new Object();
        RealConnection idle = connection(System.nanoTime() - TimeUnit.HOURS.toNanos(1));
        RealConnection busy = connection(Long.MAX_VALUE, call);
        pool.connections.add(idle);
        pool.connections.add(busy);
        Thread cleanup = new Thread(new MultiTaskRunnable(pool, 8));
        cleanup.start();

        waitFor(() -> idle.socket().isClosed());
        // Well past the keep-alive, the busy connection must still be open and the cleanup thread
        // still waiting rather than finished.
        Thread.sleep(120);
        assertTrue(cleanup.isAlive());
        assertFalse(busy.socket().isClosed());
        synchronized (pool) {
            assertEquals(1, pool.connections.size());
            // The call goes away without releasing the connection.
            busy.allocations.get(0).clear();
        }
        // With its reference cleared the busy connection counts as leaked, so cleanup evicts it,
        // empties the pool and the thread ends.
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        assertTrue(busy.socket().isClosed());
        assertTrue(pool.connections.isEmpty());
        // Keeps call strongly reachable up to here, so garbage collection cannot clear the weak
        // reference before the test clears it on purpose.
        java.lang.ref.Reference.reachabilityFence(call);
    }

    @Test
    public void tooManyIdleEvictsTheLongestIdleAndInterruptEvictsTheRest() throws Exception {
        // One idle connection allowed and an hour of keep-alive: neither connection expires, so
        // only the idle count forces an eviction.
        ConnectionPool pool = new ConnectionPool(1, 1, TimeUnit.HOURS);
        long now = System.nanoTime();
        RealConnection older = connection(now - TimeUnit.SECONDS.toNanos(30));
        RealConnection newer = connection(now);
        pool.connections.add(newer);
        // Newer is added first, so evicting older, idle for 30 seconds, shows the choice follows
        // idle time rather than list order.
        pool.connections.add(older);
        Thread cleanup = new Thread(new MultiTaskRunnable(pool, 8));
        cleanup.start();

        waitFor(() -> older.socket().isClosed());
        // Gives cleanup time to evict a second connection if it wrongly would; newer must stay
        // open while the loop waits.
        Thread.sleep(50);
        assertFalse(newer.socket().isClosed());
        assertTrue(cleanup.isAlive());

        // Interrupting the waiting cleanup thread makes it evict the remaining connection and
        // stop, as the checks after the join show.
        cleanup.interrupt();
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        assertTrue(newer.socket().isClosed());
        assertTrue(pool.connections.isEmpty());
    }

    private interface Check {
        boolean ok();
    }

    private static void waitFor(Check check) throws InterruptedException {
        // Polls every 5 ms and fails after 5 seconds, so a socket that never closes fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    // --- 9: HTTP/2 ping ---

    @Test
    public void pingIsWrittenUnderTheConnectionsThreadName() {
        List<String> names = new ArrayList<>();
        // Records the thread name at each write(byte[]) call, showing which name the ping was
        // written under and that it took a single call.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream() {
            @Override
            public void write(byte[] b) throws IOException {
                names.add(Thread.currentThread().getName());
                super.write(b);
            }
        };
        String before = Thread.currentThread().getName();

        // The name used during the write is built from the connection's host; afterwards the test
        // thread's own name must be back.
        new MultiTaskRunnable(new Http2Connection("api.example.com", bytes), 9).run();

        assertEquals(List.of("OkHttp api.example.com ping"), names);
        assertEquals(before, Thread.currentThread().getName());
        // Expected bytes are a 9-byte HTTP/2 frame header and an 8-byte payload: length 8 in the
        // third byte, type 6 (PING) in the fourth, and zero flags, stream id and payload.
        byte[] frame = new byte[17];
        frame[2] = 8;
        frame[3] = 6;
        assertArrayEquals(frame, bytes.toByteArray());
    }

    @Test
    public void failedPingStillRestoresTheThreadName() {
        // OutputStream's default write(byte[]) goes through write(int), so this stream makes the
        // ping write throw.
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        };
        String before = Thread.currentThread().getName();
        try {
            new MultiTaskRunnable(new Http2Connection("c1", broken), 9).run();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        assertEquals(before, Thread.currentThread().getName());
    }

    // --- 18: OAID statistics ---

    public static class StatisticsProvider extends ContentProvider {
        /**
         * Static so the provider instance created for the authority and the test share one list;
         * the test using it clears it first.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void statisticsAreInsertedAndCountersReset() {
        // Registers the provider under the authority the store inserts into, so the uploaded row
        // lands in rows.
        Robolectric.setupContentProvider(StatisticsProvider.class, "com.vivo.vms.IdProvider");
        StatisticsProvider.rows.clear();
        Context context = RuntimeEnvironment.getApplication();
        OaidStore store = new OaidStore(context);
        OaidStore.idProvider = store;
        // Counters are static; the expected rows show each value as call, success, fail and empty
        // counts after the package name.
        OaidStore.oaidCallCount = 3;
        OaidStore.oaidSuccessCount = 2;
        OaidStore.oaidFailCount = 1;
        OaidStore.aaidCallCount = 1;
        OaidStore.aaidEmptyCount = 1;

        new MultiTaskRunnable(store, 18).run();

        assertEquals(1, StatisticsProvider.rows.size());
        ContentValues row = StatisticsProvider.rows.get(0);
        String pkg = context.getPackageName();
        // Vaid counters were never set, so its value carries four zeros while still being sent in
        // the same row.
        assertEquals(pkg + ",3,2,1,0", row.getAsString("oaid"));
        assertEquals(pkg + ",0,0,0,0", row.getAsString("vaid"));
        assertEquals(pkg + ",1,0,0,1", row.getAsString("aaid"));
        assertEquals(0, OaidStore.oaidCallCount + OaidStore.oaidSuccessCount + OaidStore.oaidFailCount
                + OaidStore.aaidCallCount + OaidStore.aaidEmptyCount);

        // Nothing counted since: no row.
        new MultiTaskRunnable(store, 18).run();
        assertEquals(1, StatisticsProvider.rows.size());
    }

    // --- 19: resumable copy ---

    private File source(int size) throws IOException {
        // Low byte of i*31, a pattern that changes from each byte to the next, so misplaced bytes
        // show up in the comparison.
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 31);
        }
        File f = tmp.newFile("src.bin");
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void copyResumesFromThePartialSinkAndFinishes() throws Exception {
        File src = source(20000);
        File target = new File(tmp.getRoot(), "out.bin");
        byte[] all = Files.readAllBytes(src.toPath());
        // A .part file holding the first 5000 bytes stands for an interrupted earlier copy that
        // the new one must continue.
        Files.write(new File(target.getPath() + ".part").toPath(), java.util.Arrays.copyOf(all, 5000));
        List<Integer> percents = new ArrayList<>();
        StreamCopier copier = new StreamCopier(new RandomAccessFile(src, "r"), new FileSink(target)) {
            @Override
            public void onPercent(int percent) {
                percents.add(percent);
            }
        };

        // After one 8192-byte read 13192 of 20000 bytes are present, 65.96 percent, which is
        // reported as 65, so percentages are truncated.
        new MultiTaskRunnable(copier, 19).run();

        assertArrayEquals(all, Files.readAllBytes(target.toPath()));
        // Finishing moves the data into the target and leaves no .part file behind.
        assertFalse(new File(target.getPath() + ".part").exists());
        // 5000 + 8192 of 20000, then the rest; the finish reports 100 once more.
        assertEquals(List.of(65, 100, 100), percents);
        assertEquals(100, copier.progress);
        assertEquals(0, copier.errorCount.get());
    }

    @Test
    public void cancelledCopyKeepsThePartAndDoesNotFinish() throws Exception {
        File src = source(20000);
        File target = new File(tmp.getRoot(), "out.bin");
        StreamCopier copier = new StreamCopier(new RandomAccessFile(src, "r"), new FileSink(target)) {
            @Override
            public void onPercent(int percent) {
                // Cancels at the first progress report, which comes after the first 8192-byte
                // chunk.
                cancel();
            }
        };

        new MultiTaskRunnable(copier, 19).run();

        // A cancelled copy never creates the target; 8192 of 20000 is 40.96 percent, kept as 40.
        assertFalse(target.exists());
        assertEquals(8192, new File(target.getPath() + ".part").length());
        assertEquals(40, copier.progress);
    }

    @Test
    public void failedCopyIsCounted() throws Exception {
        RandomAccessFile src = new RandomAccessFile(source(10), "r");
        // Closing the source first makes its first read throw IOException.
        src.close();
        StreamCopier copier = new StreamCopier(src, new FileSink(new File(tmp.getRoot(), "out.bin")));

        new MultiTaskRunnable(copier, 19).run();

        // The failure is counted once and no exception leaves run(); progress stays at 0.
        assertEquals(1, copier.errorCount.get());
        assertEquals(0, copier.progress);
    }

    // --- 11: toast ---

    @Test
    public void textShowsAsAToastInUtilcodesLayout() {
        // The single-argument constructor shows the text as a toast; its message is found by
        // android.R.id.message in the toast's view.
        new MultiTaskRunnable("保存成功").run();

        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        assertEquals("保存成功", message.getText().toString());
    }

    @Test
    public void nativeAdIsReleasedOnce() {
        KsNativeLoader loader = new KsNativeLoader();
        List<Object> listeners = new ArrayList<>();
        // The fake native ad records the listener it is handed, as a string.
        loader.nativeAd = listener -> listeners.add(String.valueOf(listener));
        new MultiTaskRunnable(loader, 4).run();
        // The first run hands the ad a null listener and clears nativeAd; the second finds it null
        // and does nothing, so one call is recorded.
        new MultiTaskRunnable(loader, 4).run();
        assertNull(loader.nativeAd);
        assertEquals(List.of("null"), listeners);
    }

    @Test
    public void winNotificationCarriesTheCpm() {
        int[] price = {-1};
        // Kind 16 passes the CPM 123.9 on as the integer 123, dropping the fraction.
        new MultiTaskRunnable(new AdWinNotifier(p -> price[0] = p, 123.9), 16).run();
        assertEquals(123, price[0]);
    }

    @Test
    public void otherTypesReleaseTheTarget() {
        boolean[] released = {false};
        // Kind 99 matches none of the named kinds, so the target is simply released.
        new MultiTaskRunnable((common.Releasable) () -> released[0] = true, 99).run();
        assertTrue(released[0]);
    }

    @Test
    public void recordTimerTicksEverySecond() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).get();
        TextView time = new TextView(activity);
        activity.mDataBinding = new ActivityCkCameraBinding(time, time);
        // Starting at 74 seconds, the run adds one and shows 75 seconds as 01:15.
        activity.mRecordTime = 74;

        new MultiTaskRunnable(activity, 20).run();
        assertEquals("01:15", time.getText().toString());

        // The tick reposts itself one second later on the main looper, so advancing the looper one
        // second reaches 76 and shows 01:16.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(76, activity.mRecordTime);
        assertEquals("01:16", time.getText().toString());
        // Removes the self-reposting task so it does not keep ticking on the main looper after the
        // test.
        activity.mHandler.removeCallbacks(activity.mUpdateRecordTimeTask);
    }
}
