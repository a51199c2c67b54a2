/*
 * Tests the audio player screen, built from an intent whose "data" extra is a StringFileInfo for a
 * song that addFile created. Before the activity starts, setUp registers a 60-second length for
 * the song's path with both ShadowMediaPlayer and ShadowMediaMetadataRetriever, so playback and
 * the progress view see the same duration. The menu tests go through the AudioDialog popup and
 * then the details and delete dialogs it opens. They check the file on disk, its gallery row and
 * the screen title.
 */
package flc.ast.activity;

import static flc.ast.activity.TestGallery.*;
import static flc.ast.fragment.manage.ManageSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.*;

import java.io.*;

import file.model.*;
import flc.ast.*;
import flc.ast.dialog.*;

/** The audio player screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AudioDetailsActivityTest {
    private File song;
    private ActivityController<AudioDetailsActivity> controller;
    private AudioDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        setUpDevice();
        song = addFile("audio", "Music/song.mp3", "audio/mpeg", 500, 1_700_000_000L);
        // MediaInfo(60_000, 0) gives a 60 000 ms duration with no preparation delay, so playback
        // can start during setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        StringFileInfo info = new StringFileInfo(song.getPath());
        // fileName is set on its own; the screen title shows it.
        info.fileName = "song.mp3";
        controller = Robolectric.buildActivity(AudioDetailsActivity.class,
                new Intent(app(), AudioDetailsActivity.class).putExtra("data", info)).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void playsTheFileAndShowsItsLength() {
        assertTrue(activity.mAudioPlayer.isPlaying());
        // While playing, the button shows the pause icon, compared by the resource id its drawable
        // was created from.
        assertEquals(R.drawable.ic_audio_pause, shadowOf(activity.mDataBinding.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals("song.mp3", activity.mTitle.getBack().getText().toString());
        assertEquals(60_000, activity.mDataBinding.progressView.getDuration());
        assertEquals("1.0x", activity.mDataBinding.speedText.getText().toString());
    }

    @Test
    public void playButtonPausesAndResumes() {
        activity.mDataBinding.playPauseButton.performClick();
        assertFalse(activity.mAudioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_play, shadowOf(activity.mDataBinding.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.mDataBinding.playPauseButton.performClick();
        assertTrue(activity.mAudioPlayer.isPlaying());
    }

    @Test
    public void speedCyclesThroughFourValues() {
        // Each click steps to the next speed, 1.0 → 1.5 → 2.0 → 0.5 and back to 1.0 after four
        // clicks, when the tip also reads 1.0.
        String[] expected = {"1.5x", "2.0x", "0.5x", "1.0x"};
        for (String speed : expected) {
            activity.findViewById(R.id.speed_layout).performClick();
            assertEquals(speed, activity.mDataBinding.speedText.getText().toString());
        }
        assertEquals(activity.getString(R.string.text_speed_tip, 1.0f), activity.mDataBinding.speedLabel.getText().toString());
    }

    @Test
    public void menuShowsDetailsAndRenameChangesTheTitle() {
        click(activity.mDataBinding.getRoot(), R.id.menu_button);
        AudioDialog menu = (AudioDialog) latestPopup();
        click(menu, R.id.tvDetails);
        FileInformationDialog details = (FileInformationDialog) ShadowDialog.getLatestDialog();
        assertEquals("song.mp3", details.mDataBinding.nameText.getText().toString());

        // Renaming keeps the extension: "tune" becomes tune.mp3 in the same folder, and the old
        // file is gone.
        menu.onNewName("tune");
        assertEquals("tune.mp3", activity.mTitle.getBack().getText().toString());
        assertTrue(new File(song.getParent(), "tune.mp3").exists());
        assertFalse(song.exists());
    }

    @Test
    public void menuDeleteAfterARenameRemovesTheRenamedFileAndClosesTheScreen() {
        click(activity.mDataBinding.getRoot(), R.id.menu_button);
        ((AudioDialog) latestPopup()).onNewName("tune");
        File renamed = new File(song.getParent(), "tune.mp3");
        // The menu is opened again after the rename, so delete must act on the renamed path, both
        // the file and its gallery row.
        click(activity.mDataBinding.getRoot(), R.id.menu_button);
        click(latestPopup(), R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirm.performClick();
        idle();
        assertFalse(renamed.exists());
        assertFalse(hasRow(renamed.getPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingStopsPlayback() {
        // Pausing, stopping and destroying the activity must leave the player stopped.
        controller.pause().stop().destroy();
        assertFalse(activity.mAudioPlayer.isPlaying());
    }
}
