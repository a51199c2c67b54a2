/*
 * Exercises StkResBeanFragment's paging against StkResApi.DATA, a static map from URL to a list of
 * beans. serve fills that map before a fragment is hosted, and tearDown empties it after each
 * test. host attaches the fragment and drains the main looper so its first page has loaded, and
 * drag feeds raw touch events to the SmartRefreshLayout to trigger load-more or fall short of it.
 * The result callbacks are also called directly to check that failures leave the list alone.
 */
package flc.ast.StkFragment;

import static flc.ast.fragment.manage.ManageSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import state.RefreshState;

/** Pages of StkResBean through the list base, the first page and load-more by a pull up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StkResBeanFragmentTest {

    /**
     * Clearing the shared static map keeps one test's URL data from being served to the next.
     */
    @After
    public void tearDown() {
        StkResApi.DATA.clear();
    }

    static StkResBeanFragment host(StkResBeanFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches synchronously, and the idle that follows runs whatever the first-page
        // load posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Each bean gets a URL ending in its index, 0 to count − 1, so a test can tell which page an
     * item came from.
     */
    static void serve(String url, int count) {
        List<StkResBean> beans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StkResBean bean = new StkResBean();
            bean.setUrl("https://example.com/" + i);
            beans.add(bean);
        }
        StkResApi.DATA.put(url, beans);
    }

    /**
     * All events share one timestamp. ys[0] is the DOWN point, each later value is a MOVE, and the
     * last is also the UP point, so a one-value call sends only DOWN then UP at the same spot.
     */
    static void drag(SmartRefreshLayout layout, float... ys) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
    }

    @Test
    public void firstPageThenPullUpLoadsTheNext() {
        serve("tag/1", 12);
        StkResBeanFragment fragment = host(new StkResBeanFragment(R.layout.fragment_operation, "tag/1"));
        // Twelve rows served but ten shown, with pageIndex at 2, shows that the first page holds
        // ten items and that the next request is for page 2.
        assertEquals(10, fragment.mAdapter.getData().size());
        assertEquals(2, fragment.mAdapter.pageIndex);
        SmartRefreshLayout layout = fragment.mDataBinding.refreshLayout;
        assertTrue(layout.C);

        // Ten short rows do not fill the screen, so a pull up belongs to the refresh layout.
        drag(layout, 700, 600, 400);
        assertEquals(RefreshState.LoadReleased, layout.A0);
        // 400 ms lets the load-more run and append; page two adds rows 10 and 11, so row 11 is the
        // last served bean.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(12, fragment.mAdapter.getData().size());
        assertEquals("https://example.com/11", fragment.mAdapter.getItem(11).getUrl());
        // A further two seconds lets the finish animation end before the state is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, layout.A0);
        assertEquals(0, layout.b);
    }

    @Test
    public void emptyFirstSearchPageToastsAndStopsLoading() {
        serve("tag/2", 0);
        // The third constructor argument is true here; setSearchKey then starts the load that
        // returns the empty list.
        StkResBeanFragment fragment = host(new StkResBeanFragment(R.layout.fragment_operation, "tag/2", true));
        SmartRefreshLayout layout = fragment.mDataBinding.refreshLayout;
        assertTrue(layout.M);
        fragment.setSearchKey("cat");
        shadowOf(Looper.getMainLooper()).idle();
        // The empty first page produces the no-more-data toast and leaves the adapter empty, while
        // getSearchKey still reports the key that was set.
        assertEquals(fragment.getString(R.string.text_no_more_data), toastText());
        assertEquals(0, fragment.mAdapter.getData().size());
        assertTrue(layout.M);
        assertEquals("cat", fragment.getSearchKey());
    }

    @Test
    public void aFailedPageAppendsNothing() {
        serve("tag/4", 3);
        StkResBeanFragment fragment = host(new StkResBeanFragment(R.layout.fragment_operation, "tag/4"));
        // Both callbacks get success false and null data; the three rows from the first load must
        // stay, so neither failure path clears or appends.
        new RefreshCallback(fragment, 2).onResult(false, "", null);
        new LoadMoreCallback(fragment).onResult(false, "", null);
        assertEquals(3, fragment.mAdapter.getData().size());
    }

    @Test
    public void aRecreatedFragmentLoadsItsPageAgain() {
        serve("tag/5", 3);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StkResBeanFragment(R.layout.fragment_operation, "tag/5")).commitNow();
        // recreate destroys the activity and restores the fragment from saved state; the idle lets
        // the restored instance run its load before it is read back from the new manager.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        StkResBeanFragment fragment = (StkResBeanFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, fragment.mAdapter.getData().size());
    }

    @Test
    public void shortPullUpIsCancelled() {
        serve("tag/3", 3);
        StkResBeanFragment fragment = host(new StkResBeanFragment(R.layout.fragment_operation, "tag/3"));
        SmartRefreshLayout layout = fragment.mDataBinding.refreshLayout;
        // 40 px up moves the spinner 20 px, short of the 60dp footer trigger.
        drag(layout, 700, 640, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second the layout is back at rest, and three rows with pageIndex still at 2 show
        // that no page-two request was made.
        assertEquals(RefreshState.None, layout.A0);
        assertEquals(0, layout.b);
        assertEquals(3, fragment.mAdapter.getData().size());
        assertEquals(2, fragment.mAdapter.pageIndex);
    }

}
