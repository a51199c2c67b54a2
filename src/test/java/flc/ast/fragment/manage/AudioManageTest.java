/*
 * Exercises the audio list in BaseManageActivity against the TestGallery provider. setUp adds
 * gallery rows for two audio files that exist on disk and one row, gone.mp3, whose file is never
 * written. It then calls waitFor until the adapter holds two items. The tests drive edit mode,
 * selection, sharing, deletion, the long-press popup, details and rename, checking files, gallery
 * rows, selection marks and toasts.
 */
package flc.ast.fragment.manage;

import static flc.ast.activity.TestGallery.*;
import static flc.ast.fragment.manage.ManageSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;

import com.blankj.utilcode.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;

import file.model.*;
import flc.ast.*;
import flc.ast.activity.*;
import flc.ast.dialog.*;

/** The audio list with its edit mode, and the audio popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AudioManageTest {
    private File newer;
    private File older;
    private BaseManageActivity activity;
    private AudioManageFragment fragment;

    @Before
    public void setUp() throws Exception {
        setUpDevice();
        // The times are in seconds; newer, the row with the larger one, is expected first.
        older = addFile("audio", "Music/older.mp3", "audio/mpeg", 100, 1_600_000_000L);
        newer = addFile("audio", "Music/newer.mp3", "audio/mpeg", 300, 1_700_000_000L);
        // addRow only records the row, so gone.mp3 has no file; the wait for exactly two items
        // shows that rows without a file are left out.
        addRow("audio", new File(older.getParent(), "gone.mp3").getPath(), "audio/mpeg", 5, 1_650_000_000L);
        Intent intent = new Intent(app(), BaseManageActivity.class).putExtra("content", AudioManageFragment.class);
        activity = Robolectric.buildActivity(BaseManageActivity.class, intent).setup().get();
        fragment = (AudioManageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.mAdapter.getData().size() == 2);
    }

    private StringFileInfo item(int position) {
        return fragment.mAdapter.getItem(position);
    }

    private AudioDialog longPress(int position) {
        fragment.onItemLongClick(fragment.mAdapter, fragment.mDataBinding.recyclerView, position);
        View popup = latestPopup();
        assertTrue(popup instanceof AudioDialog);
        return (AudioDialog) popup;
    }

    @Test
    public void listsTheDeviceAudioThatExists() {
        assertEquals("newer.mp3", item(0).fileName);
        assertEquals("older.mp3", item(1).fileName);
        assertEquals(newer.getPath(), item(0).path);
        // The date label formats the row's second times 1000, so 1_700_000_000 s becomes
        // 1_700_000_000_000 ms.
        assertEquals(TimeUtils.millis2String(1_700_000_000_000L, "yyyy年MM月dd日 HH:mm"), item(0).dateText);
        assertNotNull(item(0).sizeText);
        assertEquals(View.GONE, activity.mDataBinding.rightLayout.getVisibility());
    }

    @Test
    public void editModeSelectsSharesAndBackLeavesIt() {
        // onClickEnd turns edit mode on and shows the right-hand layout.
        activity.onClickEnd();
        assertTrue(fragment.isEdit());
        assertEquals(View.VISIBLE, activity.mDataBinding.rightLayout.getVisibility());
        // In edit mode a click toggles the item's selection, here marking only row 1.
        fragment.onClickItem(fragment.mAdapter, null, 1);
        assertEquals(1, fragment.mAdapter.getSelectedItems().size());
        assertTrue(marked(fragment.mDataBinding.recyclerView, 1, R.id.ivAudioSelect));
        assertFalse(marked(fragment.mDataBinding.recyclerView, 0, R.id.ivAudioSelect));
        fragment.onSelectAll();
        assertEquals(2, fragment.mAdapter.getSelectedItems().size());
        assertTrue(marked(fragment.mDataBinding.recyclerView, 0, R.id.ivAudioSelect));

        fragment.onShare();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Clicking an already selected item unselects it.
        fragment.onClickItem(fragment.mAdapter, null, 0);
        assertFalse(marked(fragment.mDataBinding.recyclerView, 0, R.id.ivAudioSelect));

        // Back leaves edit mode first instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(fragment.isEdit());
        assertEquals(View.GONE, activity.mDataBinding.rightLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheSelectedFilesAndReloads() throws Exception {
        activity.onClickEnd();
        fragment.onClickItem(fragment.mAdapter, null, 0);
        assertTrue(fragment.onShowDeleteDialog());
        // onDelete removes the selected file from disk and its gallery row, then the list reloads
        // with the selection cleared.
        fragment.onDelete();
        waitFor(() -> fragment.mAdapter.getData().size() == 1);
        assertFalse(newer.exists());
        assertFalse(hasRow(newer.getPath()));
        assertTrue(older.exists());
        assertEquals("older.mp3", item(0).fileName);
        assertTrue(fragment.mAdapter.getSelectedItems().isEmpty());

        // Deleting the last audio of the device empties the list.
        TestGallery.rows.removeIf(row -> row.getAsString("_data").endsWith("gone.mp3"));
        fragment.onSelectAll();
        fragment.onDelete();
        waitFor(() -> fragment.mAdapter.getData().isEmpty());
        assertFalse(older.exists());
    }

    @Test
    public void longPressMarksTheRowAndShowsDetails() {
        AudioDialog dialog = longPress(1);
        // A long press marks the row through the background selection group, which is kept apart
        // from edit-mode selection; dismissing the popup clears it.
        assertEquals(1, fragment.mAdapter.selectionGroups.get("background").size());
        assertTrue(marked(fragment.mDataBinding.recyclerView, 1, R.id.audioBg));
        click(dialog, R.id.tvDetails);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof FileInformationDialog);
        assertEquals("older.mp3", ((FileInformationDialog) shown).mDataBinding.nameText.getText().toString());
        dialog.dismiss();
        idle();
        assertEquals(0, fragment.mAdapter.selectionGroups.get("background").size());
    }

    @Test
    public void renameChangesFileAndRowAndRefusesAnExistingName() {
        AudioDialog dialog = longPress(1);
        // Rename keeps the extension, so newer would become newer.mp3, which already exists; the
        // rename fails and older stays.
        click(dialog, R.id.tvRename);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.mDataBinding.nameEdit.setText("newer");
        rename.mDataBinding.confirmText.performClick();
        idle();
        assertEquals(activity.getString(R.string.text_rename_fail), toastText());
        assertTrue(older.exists());
        // An empty name fails the same way.
        dialog.onNewName("");
        assertEquals(activity.getString(R.string.text_rename_fail), toastText());
        assertTrue(older.exists());

        // A free name renames the file, moves its gallery row to the new path and updates item 1
        // in place.
        dialog.onNewName("tune");
        File renamed = new File(older.getParent(), "tune.mp3");
        assertTrue(renamed.exists());
        assertFalse(older.exists());
        assertTrue(hasRow(renamed.getPath()));
        assertEquals("tune.mp3", item(1).fileName);
        assertEquals(renamed.getPath(), item(1).path);
        assertEquals(activity.getString(R.string.text_rename_success), toastText());
    }

    @Test
    public void deleteAsksThenRemovesFileRowAndItem() {
        // Position 0 is newer, so confirming the prompt removes that file, its row and its item,
        // and leaves older alone.
        AudioDialog dialog = longPress(0);
        click(dialog, R.id.tvDelete);
        DeleteDialog prompt = (DeleteDialog) ShadowDialog.getLatestDialog();
        prompt.mDataBinding.confirm.performClick();
        idle();
        assertFalse(newer.exists());
        assertFalse(hasRow(newer.getPath()));
        assertEquals(1, fragment.mAdapter.getData().size());
        assertEquals("older.mp3", item(0).fileName);
    }

}
