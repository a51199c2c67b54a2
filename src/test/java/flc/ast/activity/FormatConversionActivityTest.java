/*
 * Converts a real MJPEG AVI, which OpenCV writes into the app's cache directory, through
 * FormatConversionActivity. setUp writes ten frames, empties the format_conversion output folder,
 * installs TestGallery and opens the screen; open sets the two static fields the activity reads
 * before it is built. choose drives one FormatDialog row and its confirm button, and save taps the
 * title's end button and pumps the main looper until the screen finishes. Tests check the output
 * header and the gallery copy, and that a repeated name overwrites. They also check failure on a
 * name with a slash and the toast for a missing value.
 */
package flc.ast.activity;

import static flc.ast.fragment.manage.ManageSupport.toastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.videoio.VideoWriter;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import flc.ast.R;
import flc.ast.databinding.ActivityFormatConversionBinding;
import flc.ast.databinding.ActivityFormatConversionBindingImpl;
import flc.ast.dialog.FormatDialog;
import stark.common.basic.media.video.VideoFormat;

/** A real video (an MJPEG AVI written by OpenCV) converted to another format. */
@RunWith(RobolectricTestRunner.class)
public class FormatConversionActivityTest {
    private File video;
    private FormatConversionActivity activity;
    private ActivityFormatConversionBinding binding;

    @Before
    public void setUp() {
        // The OpenCV native library must be loaded before VideoWriter or Mat can be used.
        OpenCVLoader.initDebug();
        // The space in the name checks that an input path holding a space gets through the
        // conversion.
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my clip.avi");
        writeVideo(10);
        FileUtils.deleteAllInDir(new File(PathUtils.getFilesPathExternalFirst(), "format_conversion"));
        TestGallery.install();
        open();
    }

    /** A real MJPEG AVI of the given number of frames at 10 fps. */
    private void writeVideo(int frames) {
        // Mat takes rows then columns, so 48 × 64 matches the 64 × 48 frame Size; each frame's
        // first channel rises by 20, so frames differ.
        VideoWriter writer = new VideoWriter(video.getPath(), VideoWriter.fourcc('M', 'J', 'P', 'G'), 10, new Size(64, 48));
        for (int i = 0; i < frames; i++) {
            writer.write(new Mat(48, 64, CvType.CV_8UC3, new Scalar(i * 20, 100, 200)));
        }
        writer.release();
        // A non-empty file shows the writer actually encoded frames.
        assertTrue(video.length() > 0);
    }

    private void open() {
        // The statics are set before build, so onCreate sees MP4 as the format and this AVI as the
        // input.
        FormatConversionActivity.sVideoFormat = VideoFormat.MP4;
        FormatConversionActivity.formatPlayPath = video.getPath();
        activity = Robolectric.buildActivity(FormatConversionActivity.class).setup().get();
        binding = activity.mDataBinding;
        idle();
    }

    /** Saves and waits until the screen closes. */
    private void save() {
        activity.mTitle.getEnd().performClick();
        // The loop drains the main looper every 10 ms so queued work can close the screen, and
        // fails after 60 seconds.
        long end = System.currentTimeMillis() + 60000;
        while (!activity.isFinishing()) {
            idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            SystemClock.sleep(10);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the value's dialog, picks a row and confirms. */
    private void choose(TextView value, int row) {
        value.performClick();
        FormatDialog dialog = (FormatDialog) ShadowDialog.getLatestDialog();
        // The dialog's own onItemClick picks the row; value is passed only as the clicked view.
        dialog.onItemClick((BaseQuickAdapter<?, ?>) dialog.mDataBinding.listView.getAdapter(), value, row);
        dialog.mDataBinding.confirmText.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void convertsToTheChosenFormatUnderTheNewName() {
        assertEquals("my clip", binding.tvName.getText().toString());
        assertEquals("avi", binding.tvFileInfo.getText().toString());
        // MP4 starts selected from sVideoFormat; clicking MKV writes the static and clears the MP4
        // mark.
        assertTrue(((ActivityFormatConversionBindingImpl) binding).mp4Text.isSelected());

        ((ActivityFormatConversionBindingImpl) binding).mkvText.performClick();
        assertEquals(VideoFormat.MKV, FormatConversionActivity.sVideoFormat);
        assertFalse(((ActivityFormatConversionBindingImpl) binding).mp4Text.isSelected());

        // Rows map to labels: resolution row 2 is 720P and bitrate row 0 is 250kbps.
        choose(binding.tvResolution, 2);
        assertEquals("720P", binding.tvResolution.getText().toString());
        choose(binding.tvBitrate, 0);
        assertEquals("250kbps", binding.tvBitrate.getText().toString());
        // The recommended row loses its mark when it is written back.
        choose(binding.tvChannel, 1);
        assertEquals("50fps", binding.tvChannel.getText().toString());
        // The new name replaces "my clip", and the extension comes from the chosen format, MKV.
        activity.onNewName("转换结果");

        save();
        File out = new File(PathUtils.getFilesPathExternalFirst(), "format_conversion/转换结果.mkv");
        assertTrue(out.isFile());
        // FFmpeg wrote a Matroska file (EBML header) from the AVI, whose path holds a space.
        byte[] bytes = FileIOUtils.readFile2BytesByStream(out);
        assertArrayEquals(new byte[] {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3}, Arrays.copyOf(bytes, 4));
        // and a copy in public storage under the same name.
        assertEquals("转换结果.mkv", TestGallery.rows.get(0).getAsString("_display_name"));
        assertEquals(out.length(), TestGallery.file(0).length());
    }

    @Test
    public void aSecondConversionUnderTheSameNameSavesTheNewVideo() {
        File out = new File(PathUtils.getFilesPathExternalFirst(), "format_conversion/同名.mp4");
        long[] sizes = new long[2];
        for (int k = 0; k < 2; k++) {
            // The first pass writes 10 frames and the second 40 (10 + 30 × 1), so a larger second
            // output shows that the new video replaced the first.
            writeVideo(10 + 30 * k);
            open();
            choose(binding.tvResolution, 2);
            choose(binding.tvBitrate, 0);
            choose(binding.tvChannel, 1);
            activity.onNewName("同名");
            save();
            assertEquals(activity.getString(R.string.format_conversion_success), toastText());
            sizes[k] = out.length();
        }
        assertTrue(sizes[1] > sizes[0]);
    }

    @Test
    public void aNameThatCannotBeGivenFailsAndKeepsTheScreen() {
        choose(binding.tvResolution, 2);
        choose(binding.tvBitrate, 0);
        choose(binding.tvChannel, 1);
        // A slash in the name cannot form a single file name, so the conversion must fail.
        activity.onNewName("a/b");
        activity.mTitle.getEnd().performClick();
        String failed = activity.getString(R.string.format_conversion_fail);
        long end = System.currentTimeMillis() + 60000;
        // The failure toast is polled for up to 60 seconds without running the looper; afterwards
        // no output file and no gallery row may exist.
        while (!failed.equals(toastText()) && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
        }
        assertEquals(failed, toastText());
        assertFalse(activity.isFinishing());
        File[] out = new File(PathUtils.getFilesPathExternalFirst(), "format_conversion").listFiles();
        assertTrue(out == null || out.length == 0);
        assertTrue(TestGallery.rows.isEmpty());
    }

    @Test
    public void aMissingValueIsNamedAndNothingIsConverted() {
        // Only resolution is set, so saving names the first missing value, bitrate, in a toast and
        // converts nothing.
        choose(binding.tvResolution, 1);
        assertEquals("1080P", binding.tvResolution.getText().toString());
        activity.mTitle.getEnd().performClick();
        assertEquals(activity.getString(R.string.format_bitrate), toastText());
        assertFalse(activity.isFinishing());
        File[] out = new File(PathUtils.getFilesPathExternalFirst(), "format_conversion").listFiles();
        assertTrue(out == null || out.length == 0);
    }

    @Test
    public void playButtonStartsThePreviewAndTheEndOfTheVideoStopsIt() {
        View play = activity.findViewById(R.id.ivConvertPlay);
        play.performClick();
        assertTrue(play.isSelected());
        // Completion is fired through the shadow's listener with a null player, which must clear
        // the play mark.
        shadowOf(binding.videoView).getOnCompletionListener().onCompletion(null);
        assertFalse(play.isSelected());
    }
}
