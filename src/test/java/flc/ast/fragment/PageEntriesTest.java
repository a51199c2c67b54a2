/*
 * Checks that the picture and video tabs of HomeActivity start the picker for one item of the
 * right media kind and forward the picked path. openPicker clicks a tab and an entry, reads the
 * SelectConfig from the request and clears the remaining started intents. Each test then feeds
 * back a result built by picked through receiveResult and inspects the next started activity.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.FormatConversionActivity;
import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.bean.SelectConfig;
import media.MediaType2;

/** The picture and video pages open the picker and hand its result to the tool screens. */
@RunWith(RobolectricTestRunner.class)
public class PageEntriesTest {

    private static Intent picked(String... paths) {
        // Only the path of each entity is set, which is all the tool screens are checked for.
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        for (String path : paths) {
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(path);
            list.add(entity);
        }
        return new Intent().putExtra(SelectActivity.RESULTS, list);
    }

    private static ShadowActivity.IntentForResult openPicker(HomeActivity activity, int tab, int entry, MediaType2 mode) {
        activity.findViewById(tab).performClick();
        activity.findViewById(entry).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        SelectConfig config = (SelectConfig) request.intent.getSerializableExtra(SelectActivity.CONFIG);
        assertEquals(mode, config.getMode());
        assertEquals(1, config.getMaxCount());
        // Empties the queue of started intents, so that after receiveResult,
        // getNextStartedActivity returns only what the result launched, or null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the picker itself
        }
        return request;
    }

    @Test
    public void toolTileOpensTheEditorWithThePickedPhoto() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rotate tile on the picture tab must ask for exactly one photo.
        ShadowActivity.IntentForResult request = openPicker(activity, R.id.tvPictureTab, R.id.rotateText, MediaType2.PHOTO);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked("/sdcard/a.jpg"));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the tile's title, the picked path and the rotate type as string extras.
        assertEquals("旋转", editor.getStringExtra("title"));
        assertEquals("/sdcard/a.jpg", editor.getStringExtra("path"));
        assertEquals("rotate", editor.getStringExtra("type"));
    }

    @Test
    public void conversionEntryOpensTheConverterOnlyForAPickedVideo() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.IntentForResult request = openPicker(activity, R.id.tvVideoTab, R.id.formatConversionText, MediaType2.VIDEO);
        // A cancelled result with no data starts nothing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked("/sdcard/v.mp4", "/sdcard/w.mp4"));
        Intent converter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormatConversionActivity.class.getName(), converter.getComponent().getClassName());
        // With two paths picked, only the first reaches the converter, through the static
        // formatPlayPath field.
        assertEquals("/sdcard/v.mp4", FormatConversionActivity.formatPlayPath);
    }
}
