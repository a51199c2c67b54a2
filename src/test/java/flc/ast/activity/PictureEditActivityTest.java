/*
 * Drives each picture tool of PictureEditActivity against a real photo copied into the cache, then
 * saves and checks the pixels of the written JPEG. setUp copies and decodes the photo, empties the
 * image_editing folder and installs TestGallery, so each test starts with no saved files. open
 * launches the activity with a tool tag and waits until that fragment is attached and visible. The
 * test then drives the fragment's views. applyAndSave clicks the title's end view, waits for the
 * activity to finish, checks the one saved file and its gallery row, and decodes the result. The
 * colour helpers compare regions within a tolerance because JPEG re-encoding shifts pixel values.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import app.ast.fragment.picEdit.AddTextFragment;
import app.ast.fragment.picEdit.BackgroundFragment;
import app.ast.fragment.picEdit.CropFragment;
import app.ast.fragment.picEdit.FilterFragment;
import app.ast.fragment.picEdit.GraffitiFragment;
import app.ast.fragment.picEdit.RotateFragment;
import app.ast.fragment.picEdit.StickerFragment;
import flc.ast.BasePictureEditFragment;

/**
 * A real photo (240x159 JPEG) opened in each picture tool, edited and saved under
 * image_editing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditActivityTest {
    /**
     * The colour the sticker, text, background and graffiti checks expect from the rows they pick;
     * it is only ever compared through near, never exactly.
     */
    private static final int RED = Color.parseColor("#E53935");
    private Application app;
    /**
     * Cache copy of the bundled photo; its path is the "path" extra every launch passes.
     */
    private File photo;
    /**
     * Decoded from that copy in each setUp; the reference that saved pictures are compared
     * against.
     */
    private Bitmap original;
    /**
     * Set by open and read by applyAndSave and the tests, so open must run before any of them.
     */
    private PictureEditActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        photo = new File(app.getCacheDir(), "photo.jpg");
        try (InputStream in = getClass().getResourceAsStream("/flc/ast/edit_photo.jpg")) {
            // Copies the bundled JPEG only when the cache file is missing; the assertion fails
            // when the file is absent and the copy reports failure.
            assertTrue(FileUtils.isFileExists(photo) || com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(photo, in));
        }
        original = BitmapFactory.decodeFile(photo.getPath());
        // Empties the save folder so applyAndSave can require exactly one file.
        FileUtils.deleteAllInDir(new File(PathUtils.getFilesPathExternalFirst(), "image_editing"));
        TestGallery.install();
    }

    /**
     * Polls done and drains the main looper between checks so posted work and callbacks can run,
     * then sleeps 10 ms so other threads can progress; fails after 20 seconds of wall-clock time.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            SystemClock.sleep(10);
        }
    }

    /**
     * The tag is both the "type" extra that picks the tool and the tag the fragment is found
     * under.
     */
    private <F extends BasePictureEditFragment<?>> F open(String tag) {
        Intent intent = new Intent(app, PictureEditActivity.class).putExtra("title", "工具").putExtra("path", photo.getPath())
                .putExtra("type", tag);
        return open(intent, tag);
    }

    @SuppressWarnings("unchecked")
    private <F extends BasePictureEditFragment<?>> F open(Intent intent, String tag) {
        activity = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        waitFor(() -> {
            BasePictureEditFragment<?> f = (BasePictureEditFragment<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.mPicEditActivity != null && f.isVisible();
        });
        return (F) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the title's end view and returns the picture that was saved. */
    private Bitmap applyAndSave() {
        activity.mTitle.getEnd().performClick();
        // Saving is complete once the activity is finishing, so the folder and gallery can be read
        // next.
        waitFor(() -> activity.isFinishing());
        File[] saved = new File(PathUtils.getFilesPathExternalFirst(), "image_editing").listFiles();
        assertNotNull(saved);
        // Exactly one file, which holds only because setUp emptied the folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        // The copy in the gallery: a finished row holding the same picture.
        assertEquals(1, TestGallery.rows.size());
        assertEquals(Integer.valueOf(0), TestGallery.rows.get(0).getAsInteger("is_pending"));
        assertTrue(TestGallery.rows.get(0).getAsString("_display_name").endsWith("_100.JPG"));
        // Equal byte lengths tie the gallery copy to the file saved on disk.
        assertEquals(saved[0].length(), TestGallery.file(0).length());
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    private static void clickItem(RecyclerView list, int position) {
        // Drains the looper first so the RecyclerView has laid out and bound its rows; an unbound
        // position gives a null holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
    }

    /** Mean colour of a size x size square at (x, y). */
    private static int mean(Bitmap b, int x, int y, int size) {
        // Channel sums are kept in longs and divided by size*size with truncation; for example,
        // size 10 averages 100 pixels. The square must lie inside the bitmap, because getPixel
        // throws outside it.
        long r = 0, g = 0, bl = 0;
        for (int i = x; i < x + size; i++) {
            for (int j = y; j < y + size; j++) {
                int p = b.getPixel(i, j);
                r += Color.red(p);
                g += Color.green(p);
                bl += Color.blue(p);
            }
        }
        int n = size * size;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (bl / n));
    }

    private static boolean near(int a, int b, int tolerance) {
        // True only when each of red, green and blue differs by at most tolerance; alpha is not
        // compared.
        return Math.abs(Color.red(a) - Color.red(b)) <= tolerance && Math.abs(Color.green(a) - Color.green(b)) <= tolerance
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    /**
     * Counts every pixel within 40 per channel of color, scanning the whole bitmap.
     */
    private static int countNear(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (near(b.getPixel(x, y), color, 40)) n++;
            }
        }
        return n;
    }

    @Test
    public void goToOpensTheToolOverTheLoadedPhotoAndTheEndViewApplies() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PictureEditActivity.goTo(host, "旋转", photo.getPath(), "rotate");
        // Opens the intent that goTo actually started, so the extras it sets are the ones the
        // activity reads.
        Intent started = shadowOf(host).getNextStartedActivity();
        RotateFragment fragment = open(started, "rotate");
        assertEquals("旋转", activity.mTitle.titleView.getText().toString());
        Bitmap shown = ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap();
        // The displayed bitmap is the photo at full size, 240x159.
        assertEquals(240, shown.getWidth());
        assertEquals(159, shown.getHeight());
        // The rotate tool shows mRotateView and hides mImgView.
        assertEquals(View.VISIBLE, activity.mRotateView.getVisibility());
        assertEquals(View.GONE, activity.mImgView.getVisibility());
        assertTrue(fragment.isVisible());
        // Nothing chosen: the photo is saved as it is.
        Bitmap saved = applyAndSave();
        assertEquals(240, saved.getWidth());
        // A 20x20 sample at (100, 60) must match the original within 20 per channel.
        assertTrue(near(mean(saved, 100, 60, 20), mean(original, 100, 60, 20), 20));
    }

    @Test
    public void rotateRightTurnsThePhotoClockwise() {
        RotateFragment fragment = open("rotate");
        // Clicks the second control, which this test expects to turn the photo clockwise.
        fragment.mDataBinding.secondLayout.performClick();
        Bitmap saved = applyAndSave();
        // A quarter turn swaps the sides: 240x159 becomes 159x240.
        assertEquals(159, saved.getWidth());
        assertEquals(240, saved.getHeight());
        // The top-left corner of the photo is now its top-right corner.
        assertTrue(near(mean(saved, 149, 0, 10), mean(original, 0, 0, 10), 30));
        // Likewise the original's bottom-right square (230..239, 149..158) ends up bottom-left, at
        // x 0..9 and y 230..239.
        assertTrue(near(mean(saved, 0, 230, 10), mean(original, 230, 149, 10), 30));
    }

    @Test
    public void cropOneToOneCutsTheLargestCentredSquare() {
        CropFragment fragment = open("cropping");
        // Row 1 of the ratio list, which this test expects to be the 1:1 ratio.
        clickItem(fragment.mDataBinding.recyclerView, 1);
        Bitmap saved = applyAndSave();
        // 159 is the photo's height, so it is the largest possible square; a 2 px slack allows for
        // rounding.
        assertTrue(Math.abs(saved.getWidth() - 159) <= 2);
        assertTrue(Math.abs(saved.getHeight() - 159) <= 2);
        // The centred square starts at x (240-159)/2 ≈ 40, so (70, 70) in the result comes from
        // (110, 70) in the original.
        assertTrue(near(mean(saved, 70, 70, 20), mean(original, 110, 70, 20), 25));
    }

    @Test
    public void stickerIsFlattenedIntoThePhoto() {
        StickerFragment fragment = open("sticker");
        // Picking the first sticker adds one entry to the sticker view's bank.
        clickItem(fragment.mDataBinding.rvSticker, 0);
        assertEquals(1, activity.mStickerView.getBank().size());
        Bitmap saved = applyAndSave();
        // Expects the sticker to sit over the photo's centre, near (120, 79), and to be red there.
        assertTrue(near(mean(saved, 115, 75, 10), RED, 40));
        // The bank is emptied once the sticker has been drawn into the saved picture.
        assertEquals(0, activity.mStickerView.getBank().size());
    }

    @Test
    public void textIsDrawnInTheChosenColour() {
        AddTextFragment fragment = open("add_text");
        // Row 2 of the colour list, expected to be RED.
        clickItem(fragment.mDataBinding.recycleView, 2);
        fragment.mDataBinding.editText.setText("测试文字ABC");
        Bitmap saved = applyAndSave();
        // More than 30 extra red pixels compared with the original shows that the text was drawn,
        // without depending on its exact position.
        assertTrue(countNear(saved, RED) > countNear(original, RED) + 30);
        // Saving clears the text field.
        assertEquals("", fragment.mDataBinding.editText.getText().toString());
    }

    @Test
    public void watermarkRemovalRepaintsOnlyTheRectangleTheUserDrags() {
        open("remove_watermark");
        CropImageView view = activity.mWatermarkImageView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // The frame starts as the centred half of the photo (60..180 x 39..119). Moved from its middle
        // past the top left corner, it stops at the corner; then its bottom right corner is dragged in.
        drag(view, 120, 79, 40, 20);
        // Half of the 240x159 photo is 120 by 79.5.
        assertEquals(new RectF(0, 0, 120, 79.5f), view.getActualCropRect());
        // Drags the frame's bottom-right corner from (120, 79.5) in to (90, 60).
        drag(view, 120, 79.5f, 90, 60);
        RectF frame = view.getActualCropRect();
        // A 0.5 px slack allows for the float round trip through the image matrix.
        assertEquals(90, frame.right, 0.5);
        assertEquals(60, frame.bottom, 0.5);
        Bitmap saved = applyAndSave();
        assertEquals(240, saved.getWidth());
        int inside = 0, outside = 0;
        // Samples every second pixel, 120x80 points.
        for (int x = 0; x < 240; x += 2) {
            for (int y = 0; y < 159; y += 2) {
                boolean changed = !near(saved.getPixel(x, y), original.getPixel(x, y), 40);
                // The inside zone stops 4 px short of the 90x60 frame and the outside starts 4 px
                // beyond it, so the 86..94 and 56..64 border band is not counted either way.
                if (x < 86 && y < 56) {
                    if (changed) inside++;
                } else if ((x > 94 || y > 64) && changed) {
                    outside++;
                }
            }
        }
        // The inside zone has 43 x 28 = 1204 samples, and more than 100 must differ from the
        // original.
        assertTrue("inside " + inside, inside > 100);
        assertTrue("outside " + outside, outside < 40);
    }

    /** Drags on the view from one point to another, both given in the bitmap's pixels. */
    private static void drag(ImageView view, float fromX, float fromY, float toX, float toY) {
        float[] p = {fromX, fromY, toX, toY};
        // Maps bitmap coordinates into the view's content area; padding is added afterwards
        // because the matrix does not include it.
        view.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // The down event uses the start point, and both move and up use the end point, so the
            // gesture jumps to its end in a single move.
            int k = i == 0 ? 0 : 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], p[k] + view.getPaddingLeft(), p[k + 1] + view.getPaddingTop(), 0));
        }
    }

    @Test
    public void backgroundColourFillsAroundThePhoto() {
        BackgroundFragment fragment = open("background");
        // Row 2 of the colour list, expected to be RED.
        clickItem(fragment.mDataBinding.recyclerView, 2);
        Bitmap saved = applyAndSave();
        // The picture is the whole tool area: the photo fitted in the middle, the colour above it.
        assertEquals(activity.mBackground.getWidth(), saved.getWidth());
        // Three pixels below the top edge, at the centre, lies fill colour above the fitted photo.
        assertTrue(near(saved.getPixel(saved.getWidth() / 2, 3), RED, 30));
        int middle = mean(saved, saved.getWidth() / 2 - 5, saved.getHeight() / 2 - 5, 10);
        // The centre is covered by the photo, so it must not be red.
        assertTrue(!near(middle, RED, 30));
    }

    @Test
    public void blackAndWhiteFilterLeavesOnlyBlackAndWhite() {
        FilterFragment fragment = open("filter_filters");
        // Row 1 of the filter list, expected to be the black-and-white filter.
        clickItem(fragment.mDataBinding.recyclerView, 1);
        // Waits until the displayed bitmap is no longer getMainBit(), meaning the filtered result
        // has replaced it, before saving.
        waitFor(() -> ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap() != activity.getMainBit());
        Bitmap saved = applyAndSave();
        int grey = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int p = saved.getPixel(x, y);
                // A pixel counts as grey when its red channel lies strictly between 70 and 185;
                // only red is examined.
                if (Color.red(p) > 70 && Color.red(p) < 185) grey++;
            }
        }
        // Fewer than a tenth of all pixels may be grey.
        assertTrue("grey pixels " + grey, grey < saved.getWidth() * saved.getHeight() / 10);
    }

    @Test
    public void graffitiStrokeIsPaintedInTheChosenColour() {
        GraffitiFragment fragment = open("graffiti");
        // Row 2 of the colour list, expected to be RED.
        clickItem(fragment.mDataBinding.recyclerView, 2);
        View paint = activity.mMosaicPaintView;
        // The stroke crosses the paint view horizontally at half its height, from 20 px in on each
        // side.
        float y = paint.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, paint.getWidth() - 20, y, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, paint.getWidth() - 20, y, 0));
        Bitmap saved = applyAndSave();
        // Near the photo's vertical middle (159 / 2 ≈ 79), a 4x4 sample must be red.
        assertTrue(near(mean(saved, 110, 77, 4), RED, 40));
        // Well above the stroke, the photo must be unchanged.
        assertTrue(near(mean(saved, 110, 20, 10), mean(original, 110, 20, 10), 25));
    }

    @Test
    public void savedPictureIsListedInTheImageHistory() {
        open("rotate");
        // Produces the single saved picture that the history should list.
        applyAndSave();
        // The list activity receives the fragment class to host through the "content" extra.
        Intent intent = new Intent().putExtra("content", flc.ast.fragment.HistoryFragment.class);
        flc.ast.StkFragment.StkBaseListActivity list = Robolectric.buildActivity(flc.ast.StkFragment.StkBaseListActivity.class,
                intent).setup().get();
        // Drains the looper so the hosted fragment is attached before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        flc.ast.fragment.HistoryFragment history = (flc.ast.fragment.HistoryFragment) list.getSupportFragmentManager()
                .getFragments().get(0);
        // Waits for the history's load to produce exactly one entry.
        waitFor(() -> history.mAdapter.getData().size() == 1);
        // The entry's extension string must contain the image_editing folder, which ties it to the
        // file saved above.
        assertTrue(history.mAdapter.getData().get(0).extension.contains("/image_editing/"));
    }
}
