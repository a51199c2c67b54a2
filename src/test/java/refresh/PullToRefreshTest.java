/*
 * Checks the pull-to-refresh flow of a SmartRefreshLayout inside a StkResBeanFragment by feeding
 * synthetic touch events to the layout. It reads the layout's fields and the RefreshHeaderView's
 * title and progress views. open builds the fragment and keeps the layout, the header and a
 * timestamp that touch reuses for every event. Tests then advance the main looper clock with idle
 * so the animations and the delayed finish run.
 */
package refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.text.Editable;
import android.text.TextWatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.R;
import flc.ast.StkFragment.StkResBeanFragment;
import stark.common.api.StkResApi;
import state.RefreshState;

/** A pull down on a list runs a refresh through the kernel, and the header follows each state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PullToRefreshTest {
    /**
     * These three fields are set by open and used by every helper, so open must run first in each
     * test.
     */
    private SmartRefreshLayout layout;
    private RefreshHeaderView header;
    /**
     * The uptime taken at the end of open is used as both down time and event time of every event.
     */
    private long now;

    /**
     * commitNow attaches the fragment synchronously, and idling for zero time runs posted work
     * without moving the clock, so the binding and header exist before the fields are read. The
     * header is taken from the layout's u0 field by cast.
     */
    private void open() {
        StkResBeanFragment fragment = new StkResBeanFragment(R.layout.fragment_operation, "tag/refresh");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(Duration.ZERO);
        layout = fragment.mDataBinding.refreshLayout;
        header = (RefreshHeaderView) layout.u0;
        now = SystemClock.uptimeMillis();
    }

    @After
    public void tearDown() {
        // StkResApi.DATA is static, so without clearing, what one test leaves there would still be
        // present in the next.
        StkResApi.DATA.clear();
    }

    private void touch(int action, float y) {
        // All events share one timestamp and x = 10; only the action and y vary.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String title() {
        return header.titleView.getText().toString();
    }

    @Test
    public void pullDownRefreshesAndTheHeaderShowsEachState() {
        open();
        // The first move lands 10 px past the touch slop from the down at y = 100, so the pull is
        // measured from there.
        int start = 100 + ViewConfiguration.get(layout.getContext()).getScaledTouchSlop() + 10;
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, start);
        assertEquals(RefreshState.PullDownToRefresh, layout.A0);
        assertEquals("下拉可以刷新", title());

        // The spinner follows half the finger distance; past the header height it is ready.
        touch(MotionEvent.ACTION_MOVE, start + 2 * (layout.j0 + 20));
        // With the finger 2 * (j0 + 20) past start, the test expects b to read j0 + 20 and the
        // header to be translated by the same amount.
        assertEquals(layout.j0 + 20, layout.b);
        assertEquals(RefreshState.ReleaseToRefresh, layout.A0);
        assertEquals("释放立即刷新", title());
        assertEquals(layout.b, header.getTranslationY(), 0f);

        // Back under the trigger the header asks to pull again.
        touch(MotionEvent.ACTION_MOVE, start + layout.j0);
        // At start + j0 the expected b is j0 / 2, below the j0 + 20 of the ready pull, so the
        // state falls back.
        assertEquals(RefreshState.PullDownToRefresh, layout.A0);
        // The pull is made ready again so that the release below starts the refresh.
        touch(MotionEvent.ACTION_MOVE, start + 2 * (layout.j0 + 20));
        List<String> titles = new ArrayList<>();
        // The watcher is added only now, so titles records the texts set from the release onward
        // and none of the pull's.
        header.titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titles.add(s.toString());
            }
        });
        // Releasing past the trigger gives RefreshReleased with the refreshing title and a visible
        // progress view straight away, before the looper runs.
        touch(MotionEvent.ACTION_UP, start + 2 * (layout.j0 + 20));
        assertEquals(RefreshState.RefreshReleased, layout.A0);
        assertEquals("正在刷新…", title());
        assertEquals(View.VISIBLE, header.progressView.getVisibility());

        // The header opens, the fragment refreshes and finishes 300 ms later, the header says so
        // and closes.
        idle(Duration.ofSeconds(3));
        // Three seconds of looper time cover opening, the 300 ms refresh and closing. The
        // refreshing title is expected twice, at release and once more later, then the finished
        // title, then the pull title after the reset.
        assertEquals(Arrays.asList("正在刷新…", "正在刷新…", "刷新完成", "下拉可以刷新"), titles);
        assertEquals(View.GONE, header.progressView.getVisibility());
        assertEquals(RefreshState.None, layout.A0);
        assertEquals(0, layout.b);
        assertEquals(0f, header.getTranslationY(), 0f);
    }

    @Test
    public void shortPullDownIsCancelled() {
        open();
        touch(MotionEvent.ACTION_DOWN, 100);
        // The move to 200 passes the slop and starts the drag; the further 10 px to 210 give the
        // expected b of 5.
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_MOVE, 210);
        assertEquals(5, layout.b);
        // Released well under the trigger, the pull is cancelled rather than refreshed, and a
        // second of looper time brings it back to None with the pull title.
        touch(MotionEvent.ACTION_UP, 210);
        assertSame(RefreshState.PullDownCanceled, layout.A0);
        idle(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, layout.A0);
        assertEquals(0, layout.b);
        assertEquals("下拉可以刷新", title());
    }
}
