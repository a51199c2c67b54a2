/*
 * Calls MultiListener's roles one at a time, each picked by the kind number given to its
 * constructor: video track selection limited to a viewport, wrapping tracks with a language,
 * forwarding player analytics events to the matching PlayerEventListener method, passing a
 * confirmed click on to an activity or fragment, and handling item clicks on the about page and
 * the camera kit list. Recorder stores the argument of every listener callback in order, so the
 * contents of calls show which method ran. Only the about page is set up and laid out, because its
 * rows must be bound before they can be clicked.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.metadata.Metadata;
import com.stark.camera.kit.adapter.CameraKitAdapter;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.more.about.DefAboutActivity;
import com.stark.more.entity.AboutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.EventTime;
import analytics.EventTimes;
import analytics.PlayerEventListener;
import analytics.PlayerState;
import collect.SelectionResult;
import flc.ast.R;
import player.Format;
import player.AvailableCommands;
import player.DeviceInfo;
import player.MediaMetadata;
import player.PlaybackParams;
import player.PlayerEvents;
import player.TracksInfo;
import source.GroupArray;
import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import text.CueGroup;
import trackselection.SizeSpec;
import trackselection.TrackWrapper;
import trackselection.VideoTrack;
import util.FlagSet;
import video.VideoSize;

/** MultiListener's roles called directly. */
@RunWith(RobolectricTestRunner.class)
public class MultiListenerTest {

    /**
     * Runs kind 4's create on one group of the given formats, all with format support 0, and
     * returns each track's viewport suitability in format order; every track must carry the
     * renderer support 8 passed to the constructor.
     */
    private static List<Boolean> suitable(SizeSpec spec, Format... formats) {
        SelectionResult result = new MultiListener(4, spec, new int[]{0, 8}).create(1, new GroupArray(formats), new int[formats.length]);
        List<Boolean> out = new ArrayList<>();
        for (Object track : result) {
            assertEquals(8, ((VideoTrack) track).rendererSupport);
            out.add(((VideoTrack) track).isSuitableForViewport);
        }
        return out;
    }

    // --- track selection ---

    @Test
    public void tracksAreLimitedToTheSmallestThatCoversTheViewport() {
        // Two percent of 1920 is 38.4 and of 1080 is 21.6, so 1900x1070 passes; at 2,033,000
        // pixels it is the smallest such track, which leaves 3840x2160 and 1920x1080 (2,073,600)
        // over the limit and excludes the unknown -1x-1 track once a limit exists.
        SizeSpec viewport = new SizeSpec(1920, 1080, false);
        // 1900x1070 is within 2% of the viewport, so it sets the limit and 1920x1080 is over it.
        assertEquals(Arrays.asList(false, true, false, true, false, true),
                suitable(viewport, new Format(3840, 2160), new Format(1900, 1070), new Format(1920, 1080),
                        new Format(1280, 720), new Format(-1, -1), new Format(640, 360)));
        // Nothing covers it: no limit, unknown sizes included.
        assertEquals(Arrays.asList(true, true), suitable(viewport, new Format(1280, 720), new Format(-1, -1)));
        // No viewport: every track.
        assertEquals(Arrays.asList(true, true),
                suitable(new SizeSpec(Integer.MAX_VALUE, Integer.MAX_VALUE, false), new Format(3840, 2160), new Format(-1, -1)));
    }

    @Test
    public void swappedViewportFollowsTheTracksOrientation() {
        Format portrait = new Format(1080, 1920);
        Format smallPortrait = new Format(720, 1280);
        // With swapping allowed the viewport turns portrait like the tracks, so 1080x1920 covers
        // it and both tracks stay suitable.
        assertEquals(Arrays.asList(true, true), suitable(new SizeSpec(1920, 1080, true), portrait, smallPortrait));
        // Without swapping, the same portrait track is marked unsuitable while 720x1280 remains
        // suitable.
        assertEquals(Arrays.asList(false, true), suitable(new SizeSpec(1920, 1080, false), portrait, smallPortrait));
    }

    @Test
    public void otherTypesWrapEachTrackWithTheLanguage() {
        SizeSpec spec = new SizeSpec(100, 100, false);
        GroupArray groups = new GroupArray(new Format(1, 1), new Format(2, 2));
        // Any kind other than 4 wraps each format in a TrackWrapper holding the language, the
        // format object itself and the support value at the same index, so the second track gets
        // 5.
        SelectionResult result = new MultiListener(1, spec, "zh").create(3, groups, new int[]{4, 5});
        assertEquals(2, result.size());
        TrackWrapper second = (TrackWrapper) result.get(1);
        assertEquals("zh", second.language);
        assertEquals(5, second.formatSupport);
        assertSame(groups.formats[1], second.format);
        // An empty group gives an empty result rather than an error.
        assertEquals(0, new MultiListener(1, spec, "zh").create(0, new GroupArray(), new int[0]).size());
    }

    // --- analytics ---

    private static final class Recorder implements PlayerEventListener {
        final List<Object> calls = new ArrayList<>();

        @Override public void onEvents(PlayerEvents player, EventTimes events) { calls.add(events); }
        @Override public void onPlaybackParametersChanged(EventTime t, PlaybackParams p) { calls.add(p); }
        @Override public void onMediaMetadataChanged(EventTime t, MediaMetadata m) { calls.add(m); }
        @Override public void onCues(EventTime t, List<?> cues) { calls.add(cues); }
        @Override public void onCues(EventTime t, CueGroup g) { calls.add(g); }
        @Override public void onMetadata(EventTime t, Metadata m) { calls.add(m); }
        @Override public void onAvailableCommandsChanged(EventTime t, AvailableCommands c) { calls.add(c); }
        @Override public void onTracksChanged(EventTime t, TracksInfo i) { calls.add(i); }
        @Override public void onDeviceInfoChanged(EventTime t, DeviceInfo d) { calls.add(d); }
        @Override public void onVideoSizeChanged(EventTime t, VideoSize s) { calls.add(s); }
        /**
         * The width, height, rotation and ratio overload records a formatted string so it can be
         * told apart from the VideoSize overload.
         */
        @Override public void onVideoSizeChanged(EventTime t, int w, int h, int r, float ratio) { calls.add(w + "x" + h + "@" + r + "/" + ratio); }
    }

    @Test
    public void eachEventTypeReachesItsListenerMethod() {
        EventTime time = new EventTime(42);
        // Pairs of event kind and payload; each kind must record exactly its payload, once, and
        // nothing else.
        Object[][] cases = {
                {7, new PlaybackParams()}, {6, new MediaMetadata()}, {11, new ArrayList<>()}, {14, new Metadata()},
                {10, new AvailableCommands()}, {9, new CueGroup()}, {12, new TracksInfo()}, {13, new DeviceInfo()},
        };
        for (Object[] c : cases) {
            Recorder r = new Recorder();
            new MultiListener((Integer) c[0], time, c[1]).invoke(r);
            assertEquals("type " + c[0], List.of(c[1]), r.calls);
        }
        Recorder r = new Recorder();
        VideoSize size = new VideoSize(1280, 720, 90, 1.5F);
        // Kind 0 with a VideoSize calls the object overload first and then the separate-values
        // overload: 1280x720, rotation 90, ratio 1.5.
        new MultiListener(0, time, size).invoke(r);
        assertEquals(List.of(size, "1280x720@90/1.5"), r.calls);
    }

    @Test
    public void dispatchedEventsCarryTheTimeOfEachFlag() {
        PlayerState state = new PlayerState();
        EventTime first = new EventTime(1);
        EventTime fifth = new EventTime(5);
        // Event times are stored per flag; flag 9 is stored but not among the flags dispatched
        // below.
        state.eventTimes.put(1, first);
        state.eventTimes.put(5, fifth);
        state.eventTimes.put(9, new EventTime(9));
        Recorder r = new Recorder();

        // Dispatching flags 5 and 1 hands onEvents an EventTimes holding only those flags' stored
        // times.
        new MultiListener(0, state, new PlayerEvents()).dispatchEvents(r, new FlagSet(5, 1));

        EventTimes events = (EventTimes) r.calls.get(0);
        assertEquals(2, events.eventTimes.size());
        assertSame(first, events.eventTimes.get(1));
        assertSame(fifth, events.eventTimes.get(5));
        assertNull(events.eventTimes.get(9));
    }

    // --- confirmed clicks ---

    public static class ClickActivity extends BaseActivity1 {
        /**
         * Set by onClickCallback so the test can see which view the confirmed click delivered.
         */
        View clicked;

        @Override
        protected void onClickCallback(View v) {
            clicked = v;
        }
    }

    @Test
    public void confirmedStatGoesOnWithTheHeldClick() {
        // get() without setup() is enough here, because only onClickCallback is exercised.
        ClickActivity activity = Robolectric.buildActivity(ClickActivity.class).get();
        View view = new View(activity);
        // Kind 2 holds an activity and a view, and onStatOKCb delivers that view to the activity's
        // onClickCallback.
        new MultiListener(2, activity, view).onStatOKCb();
        assertSame(view, activity.clicked);

        View[] clicked = {null};
        BaseNoModelFragment<?> fragment = new BaseNoModelFragment() {
            @Override public int onCreate() { return 0; }
            @Override protected void initView() { }
            @Override public void initData() { }
            @Override public void onClickCallback(View v) { clicked[0] = v; }
        };
        // Kind 0 does the same for a fragment.
        new MultiListener(0, fragment, view).onStatOKCb();
        assertSame(view, clicked[0]);
    }

    // --- item clicks ---

    @Test
    public void aboutRowsShowTheirTitlesAndOpenTheirPage() {
        Intent agreement = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/agreement"));
        // The item list is static, so it is cleared before adding this test's two rows, one with
        // an intent and one without.
        DefAboutActivity.sItems.clear();
        DefAboutActivity.sItems.add(new AboutItem("用户协议", agreement));
        DefAboutActivity.sItems.add(new AboutItem("版本 1.0", null));
        ActivityController<DefAboutActivity> controller = Robolectric.buildActivity(DefAboutActivity.class);
        // The theme is set before setup() so it is in place when the activity's views are
        // inflated.
        controller.get().setTheme(R.style.AppTheme);
        DefAboutActivity activity = controller.setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows; without it
        // no view holders would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        View row1 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("用户协议", ((TextView) row0.findViewById(R.id.tvName)).getText().toString());
        // The divider shows under the first row but is hidden on the last one.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.vDiv).getVisibility());
        assertEquals(View.INVISIBLE, row1.findViewById(R.id.vDiv).getVisibility());

        // Clicking the row whose item has no intent starts nothing.
        activity.mAdapter.getOnItemClickListener().onItemClick(activity.mAdapter, row1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.mAdapter.getOnItemClickListener().onItemClick(activity.mAdapter, row0, 0);
        // Clicking the first row starts its item's intent, matched by its data.
        assertEquals(agreement.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void cameraKitClickSelectsTheEntry() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).get();
        CameraKitAdapter kit = new CameraKitAdapter();
        kit.setList(Arrays.asList("原图", "黑白", "复古"));
        // Kind 1 holds the activity and the kit adapter; a click at position 2 marks that entry
        // selected, and a null view is accepted.
        new MultiListener(1, activity, kit).onItemClick(kit, null, 2);
        assertEquals(2, kit.selectedPosition);
    }
}
