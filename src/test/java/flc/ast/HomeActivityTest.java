/*
 * Drives the home screen under Robolectric. It checks that the three pages sit under the fragment
 * tags "0", "1" and "2" with only the file page visible, and that the tab and edit buttons switch
 * pages and the bottom bar. It also checks that each category tile starts its screen with the
 * right extra. Last, it checks that the file page reports storage use and per-category counts from
 * a seeded gallery and a registered StatFs.
 */
package flc.ast;

import static flc.ast.fragment.manage.ManageSupport.setUpDevice;
import static flc.ast.fragment.manage.ManageSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import flc.ast.activity.AlbumManageActivity;
import flc.ast.activity.BaseManageActivity;
import flc.ast.activity.TestGallery;
import flc.ast.fragment.FileManagementFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;
import flc.ast.fragment.manage.AppManageFragment;
import flc.ast.fragment.manage.AudioManageFragment;
import flc.ast.fragment.manage.DocManageFragment;
import flc.ast.fragment.manage.ZipManageFragment;
import media.MediaType2;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsFilePageAndTabsSwitchPages() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment file = activity.getSupportFragmentManager().findFragmentByTag("0");
        Fragment video = activity.getSupportFragmentManager().findFragmentByTag("1");
        Fragment picture = activity.getSupportFragmentManager().findFragmentByTag("2");
        // If any lookup returned null, instanceof is false and the test fails here rather than
        // with a NullPointerException in the calls below.
        assertTrue(file instanceof FileManagementFragment && video instanceof VideoFragment && picture instanceof PictureFragment);
        assertFalse(file.isHidden());
        assertTrue(video.isHidden());

        // Clicking the picture tab must hide the file page, show the picture page and mark the tab
        // itself selected.
        activity.mDataBinding.tvPictureTab.performClick();
        assertTrue(file.isHidden());
        assertFalse(picture.isHidden());
        assertTrue(activity.mDataBinding.tvPictureTab.isSelected());

        // The picture page's edit button hides the bottom bar, and a second click shows it again.
        View edit = picture.getView().findViewById(R.id.editButton);
        edit.performClick();
        assertEquals(View.GONE, activity.mDataBinding.bottomBar.getVisibility());
        edit.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.bottomBar.getVisibility());
    }

    @Test
    public void categoryTilesOpenTheirScreens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tiles and targets are parallel arrays: index i pairs a tile id with the activity class
        // it must start and the extra it must carry.
        int[] tiles = {R.id.clPhoto, R.id.clVideo, R.id.clAudio, R.id.clApp, R.id.clDoc, R.id.clZip};
        Object[][] targets = {{AlbumManageActivity.class, MediaType2.PHOTO}, {AlbumManageActivity.class, MediaType2.VIDEO},
                {BaseManageActivity.class, AudioManageFragment.class}, {BaseManageActivity.class, AppManageFragment.class},
                {BaseManageActivity.class, DocManageFragment.class}, {BaseManageActivity.class, ZipManageFragment.class}};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // intent that its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) targets[i][0]).getName(), started.getComponent().getClassName());
            // The two album tiles (i = 0 and 1) carry a MediaType2 under "type"; the other four
            // carry a fragment class under "content", e.g. i = 2 expects
            // AudioManageFragment.class.
            assertEquals(targets[i][1], started.getSerializableExtra(i < 2 ? "type" : "content"));
        }
    }

    @Test
    public void filePageShowsStorageAndCategoryCounts() throws InterruptedException {
        setUpDevice();
        // Two photos, two songs and two archives of 1024 and 2048 bytes; a text is no archive.
        for (long size : new long[]{1024, 2048}) {
            // Rows are added before the activity is built, so the counts the page queries already
            // include them.
            TestGallery.addRow("images", "/sdcard/DCIM/" + size + ".jpg", "image/jpeg", size, 1);
            TestGallery.addRow("audio", "/sdcard/Music/" + size + ".mp3", "audio/mpeg", size, 1);
            TestGallery.addRow("file", "/sdcard/Download/" + size + ".zip", "application/zip", size, 1);
        }
        TestGallery.addRow("file", "/sdcard/Download/notes.txt", "text/plain", 4096, 1);
        // 64 GB in 4 KB blocks, 40 GB of them free: 24 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 10485760, 10485760);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FileManagementFragment page = (FileManagementFragment) activity.getSupportFragmentManager().findFragmentByTag("0");

        // The bar counts whole GB: 16777216 blocks of 4096 bytes is 64 GB, and 16777216 − 10485760
        // blocks is 24 GB used.
        assertEquals(64, page.mDataBinding.pbStorage.getMax());
        assertEquals(24, page.mDataBinding.pbStorage.getProgress());
        // 24 / 64 = 0.375, passed as 37.5f to the same format string, so the expected text is
        // built the way the page should build it.
        assertEquals(activity.getString(R.string.storage_percent, 37.5f), page.mDataBinding.tvPercent.getText().toString());

        // The audio and archive texts fill later than the rest, so the test waits until both are
        // non-empty before comparing.
        waitFor(() -> page.mDataBinding.tvAudioInfo.getText().length() > 0 && page.mDataBinding.tvZipInfo.getText().length() > 0);
        // Two files of 1024 and 2048 bytes total 3072 bytes, which reads 3.07 kB in decimal units;
        // the count goes in as a long, 2L.
        assertEquals(activity.getString(R.string.file_count_size, 2L, "3.07 kB"), page.mDataBinding.tvPicInfo.getText().toString());
        assertEquals(page.mDataBinding.tvPicInfo.getText().toString(), page.mDataBinding.tvAudioInfo.getText().toString());
        // Documents and archives are counted by MIME type in the files table.
        assertEquals(page.mDataBinding.tvPicInfo.getText().toString(), page.mDataBinding.tvZipInfo.getText().toString());
    }
}
