/*
 * Constructs TrackView at xxhdpi (3 px per dp) and at hdpi (1.5) and checks the pixel sizes it
 * keeps in its fields, which match fixed dp values scaled by the density.
 */
package track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import trackview.TrackView;

/** A TrackView takes its sizes from the display density when constructed. */
@RunWith(RobolectricTestRunner.class)
public class BaseTrackViewTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void sizesFollowTheDensity() {
        Context context = RuntimeEnvironment.getApplication();
        TrackView view = new TrackView(context);

        // At density 3, 162 is 54 dp and 123 is 41 dp, while 15, 60, 27, 36 and 96 are 5, 20, 9,
        // 12 and 32 dp.
        assertEquals(162, view.minHeight);
        // 162 px over 2000 units is exactly 0.081, and the unit width is that rate times 2000
        // again.
        assertEquals(0.081F, view.getOneSecondsPx(), 0F);
        assertEquals(162, view.unitWidth);
        assertEquals(123, view.trackHeight);
        assertEquals(15, view.smallSpacing);
        assertEquals(60, view.largeSpacing);
        assertEquals(27, view.cornerRadius);
        assertEquals(36, view.handleWidth);
        assertEquals(96, view.handleHeight);
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, view.screenWidth);
        assertEquals(Color.parseColor("#80000000"), view.maskColor);
        assertEquals(TrackModel.ClipMode.CLIP, view.clipMode);
        assertTrue(view.clipList.isEmpty());
        assertNotNull(view.leftHandleBitmap);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void unitWidthComesFromTheTruncatedRate() {
        TrackView view = new TrackView(RuntimeEnvironment.getApplication());

        // 81px over 2000 units is 0.0405, cut to 0.040: the unit is 80px, 1px short of 54dp.
        assertEquals(81, view.minHeight);
        assertEquals(0.04F, view.getOneSecondsPx(), 0F);
        assertEquals(80, view.unitWidth);
        // 41 dp at density 1.5 is 61.5 px, expected here as 62.
        assertEquals(62, view.trackHeight);
    }
}
