/*
 * Checks the roles CallbackAdapter takes according to its constructor arguments and kind:
 * converting a weather result to the app's Weather and forwarding it, drawing the static preview
 * watermark on a photo before showing it, keeping only enabled scroll offsets, and creating list
 * targets. The watermark tests share PicPreviewActivity's static fields, which the after-hook
 * resets. Native graphics mode makes bitmap drawing real, so pixel reads show what was actually
 * drawn.
 */
package ad.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.widget.ImageView;

import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;
import com.stark.camera.kit.filter.PicPreviewActivity;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.IdentifyCallback;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stark.common.apis.base.Weather;
import stark.common.bean.StkWeather;
import util.ScrollState;

/** CallbackAdapter's weather, photo watermark, offset and list roles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallbackAdapterRolesTest {

    @After
    public void clearWatermark() {
        // Watermark state is static and outlives a test; left set, it would be drawn in
        // photoWithoutWatermarkIsShownAsIs and break its identity checks.
        PicPreviewActivity.watermarkBitmap = null;
        PicPreviewActivity.watermarkLeftRate = 0;
        PicPreviewActivity.watermarkTopRate = 0;
    }

    @Test
    public void weatherIsCopiedToTheAppsType() {
        Object[] received = new Object[3];
        IdentifyCallback target = (success, msg, data) -> {
            received[0] = success;
            received[1] = msg;
            received[2] = data;
        };
        StkWeather stkWeather = new StkWeather();
        stkWeather.city = "北京";
        stkWeather.weather = "晴";
        stkWeather.temperature = "21";
        stkWeather.reporttime = "2024-05-01 08:00:00";

        // Kind 0 passes the flag and message through unchanged and converts the StkWeather into a
        // Weather with the same city, weather and temperature.
        new CallbackAdapter(target, 0).onResult(true, "成功", stkWeather);
        assertEquals(true, received[0]);
        assertEquals("成功", received[1]);
        Weather weather = (Weather) received[2];
        assertEquals("北京", weather.city);
        assertEquals("晴", weather.weather);
        assertEquals("21", weather.temperature);

        // A failed result with null data still reaches the target, with null as its data.
        new CallbackAdapter(target, 0).onResult(false, "失败", null);
        assertEquals(false, received[0]);
        assertNull(received[2]);
        // Without a target the result is dropped.
        new CallbackAdapter(null, 0).onResult(true, "成功", stkWeather);
    }

    @Test
    public void photoWithoutWatermarkIsShownAsIs() {
        PicPreviewActivity activity = previewActivity();
        Bitmap photo = solid(100, 100, Color.WHITE);
        // With no watermark the very same bitmap becomes the result and is shown, so both checks
        // use identity.
        new CallbackAdapter(activity, 0).onBitmapReady(photo);
        assertSame(photo, activity.mRetBitmap);
        assertSame(photo, shown(activity));
    }

    @Test
    public void watermarkIsDrawnAtItsRatesOnACopy() {
        PicPreviewActivity.watermarkBitmap = solid(10, 10, Color.RED);
        PicPreviewActivity.watermarkLeftRate = 0.5F;
        PicPreviewActivity.watermarkTopRate = 0.2F;
        PicPreviewActivity activity = previewActivity();
        Bitmap photo = solid(100, 100, Color.WHITE);

        // Left rate 0.5 of width 100 gives x 50 and top rate 0.2 of height 100 gives y 20, so the
        // 10x10 red mark covers x 50 to 59 and y 20 to 29; the last check proves the photo itself
        // stayed white.
        new CallbackAdapter(activity, 0).onBitmapReady(photo);
        Bitmap result = activity.mRetBitmap;
        assertNotSame(photo, result);
        assertSame(result, shown(activity));
        assertEquals(Color.RED, result.getPixel(55, 25));
        assertEquals(Color.WHITE, result.getPixel(45, 25));
        assertEquals(Color.WHITE, result.getPixel(55, 35));
        assertEquals(Color.WHITE, photo.getPixel(55, 25));
    }

    @Test
    public void offsetsAreKeptOnlyWhenEnabled() {
        CallbackAdapter adapter = new CallbackAdapter(15);
        for (int i = 1; i <= 10; i++) {
            // Offsets run from 10 to 100; the one at i 3, offset 30, is disabled, leaving nine in
            // call order.
            adapter.notifyOffset(i * 10, i != 3);
        }
        ScrollState state = (ScrollState) adapter.target;
        assertEquals(9, state.size);
        // Only the first size entries of offsets count, so the array is cut to size before
        // comparing.
        assertArrayEquals(new int[]{10, 20, 40, 50, 60, 70, 80, 90, 100}, Arrays.copyOf(state.offsets, state.size));
    }

    @Test
    public void kindsCreateTheirOwnTargets() {
        assertTrue(new CallbackAdapter(16).target instanceof CopyOnWriteArrayList);
        assertTrue(new CallbackAdapter(3).target instanceof SparseArray);
    }

    /**
     * Built without any lifecycle; the injected binding gives onBitmapReady a view to display
     * into.
     */
    private static PicPreviewActivity previewActivity() {
        PicPreviewActivity activity = new PicPreviewActivity();
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        activity.mDataBinding = new ActivityCkPicPreviewBinding(image, image);
        return activity;
    }

    private static Bitmap shown(PicPreviewActivity activity) {
        return ((BitmapDrawable) activity.mDataBinding.a.getDrawable()).getBitmap();
    }

    private static Bitmap solid(int width, int height, int color) {
        // ARGB_8888 keeps colours exact, so getPixel returns the same Color constants that were
        // erased in.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
