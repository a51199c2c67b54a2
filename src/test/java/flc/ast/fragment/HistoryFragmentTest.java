/*
 * Drives the picture history through its operation bar inside a Robolectric activity. setUp writes
 * two files of known size and modification time into the image_editing folder and hosts
 * HistoryFragment in StkBaseListActivity through the content extra. It then adds an
 * OperationFragment and links it to the history with setListening. Each test clicks the bar's
 * views and idles the main looper so posted work runs. It then checks the adapter, dialogs,
 * toasts, the files on disk, the share intent or the refresh layout's drag.
 */
package flc.ast.fragment;

import static flc.ast.fragment.manage.ManageSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.constants.MediaType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import file.model.FileMeta;
import flc.ast.R;
import flc.ast.StkFragment.StkBaseListActivity;
import flc.ast.dialog.DeleteDialog;
import state.RefreshState;

/** The picture history list, hosted by StkBaseListActivity, with the operation bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HistoryFragmentTest {
    private File older;
    private File newer;
    private StkBaseListActivity activity;
    private HistoryFragment history;
    private OperationFragment operation;

    @Before
    public void setUp() throws Exception {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "image_editing");
        // Passes whether the folder is left over from an earlier test or is created now.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The sizes and times are chosen so the 10-byte newer file sorts first and the 2048-byte
        // older one gets a kilobyte label; b.1.jpg keeps a dot inside its stem.
        older = write(new File(dir, "a.png"), 2048, 1_600_000_000_000L);
        newer = write(new File(dir, "b.1.jpg"), 10, 1_700_000_000_000L);

        Intent intent = new Intent().putExtra("content", HistoryFragment.class);
        activity = Robolectric.buildActivity(StkBaseListActivity.class, intent).setup().get();
        idle();
        // The fragment list is read before the bar is added, so index 0 is the history.
        history = (HistoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        operation = new OperationFragment();
        // commitNow attaches the bar synchronously, so it is already added when setListening is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, operation).commitNow();
        operation.setListening(history);
        idle();
    }

    private static File write(File file, int size, long modified) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // setLastModified returns false when the time cannot be set, which would make the ordering
        // assertions meaningless.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static void idle() {
        // Runs every task already queued on the main looper, so posted work finishes before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return history.mDataBinding.recyclerView;
    }

    @Test
    public void listsSavedFilesNewestFirstWithNameSizeAndDuration() {
        List<FileMeta> data = history.mAdapter.getData();
        assertEquals(2, data.size());
        // The extension field holds the full path of the file, and name holds the file name
        // exactly as written.
        assertEquals(newer.getPath(), data.get(0).extension);
        assertEquals("b.1.jpg", data.get(0).name);
        // The size label loses its decimals: "10.000B" becomes "10B", "2.000KB" becomes "2KB".
        assertEquals("10B", data.get(0).filePath);
        assertEquals("2KB", data.get(1).filePath);
        // The older entry, a still image, carries 00:00 in mimeType.
        assertEquals("00:00", data.get(1).mimeType);
        // Forcing a 1080 by 1920 measure and layout makes the RecyclerView bind its children;
        // without it, findViewByPosition could return null.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        View row = list().getLayoutManager().findViewByPosition(0);
        // The row's nameView shows the size label, not the file name.
        assertEquals("10B", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
        // Outside edit mode the selection marks stay hidden.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.clContent).getVisibility());
    }

    @Test
    public void emptySelectionGivesToastsAndNoDialog() {
        // With edit mode on and nothing selected, both bar actions answer with a toast only.
        history.toggleEditMode();
        operation.mDataBinding.tvDelete.performClick();
        idle();
        assertEquals(activity.getString(R.string.text_select_delete_file), toastText());
        // No dialog has been shown since setUp, so a null result means the delete click opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        operation.mDataBinding.tvShare.performClick();
        idle();
        assertEquals(activity.getString(R.string.text_select_share_file), toastText());
    }

    @Test
    public void selectAllThenConfirmDeleteRemovesTheFiles() {
        // toggleEditMode returns true when it switches edit mode on.
        assertTrue(history.toggleEditMode());
        // After the bar's secondText view is clicked, both items count as selected.
        operation.mDataBinding.secondText.performClick();
        idle();
        assertEquals(2, history.mAdapter.getSelectedItems().size());
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        // Position 1 is the older file; in edit mode its selection overlay and check mark must
        // show.
        View row = list().getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.clContent).getVisibility());
        assertTrue(row.findViewById(R.id.ivSelect).isSelected());

        operation.mDataBinding.tvDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteDialog);
        TextView prompt = dialog.findViewById(R.id.deleteText);
        assertEquals(activity.getString(R.string.text_delete_picture_tips), prompt.getText().toString());
        // Confirm closes the dialog and deletes both files from disk and from the adapter.
        dialog.findViewById(R.id.confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertEquals(0, history.mAdapter.getData().size());
    }

    @Test
    public void aRecreatedVideoHistoryStillListsTheConversions() throws Exception {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "format_conversion");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File clip = write(new File(dir, "v.mp4"), 10, 1_650_000_000_000L);
        // A plain FragmentActivity hosts a video-mode history, built through its constructor
        // argument.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HistoryFragment(MediaType.Type.VIDEO)).commitNow();
        // Recreation rebuilds fragments through their no-argument constructor, so the video type
        // has to survive without the constructor argument. The single listed item also shows that
        // the image_editing files from setUp are not included.
        controller.recreate();
        idle();
        HistoryFragment restored = (HistoryFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, restored.mAdapter.getData().size());
        assertEquals(clip.getPath(), restored.mAdapter.getItem(0).extension);
    }

    @Test
    public void cancelKeepsTheFiles() {
        history.toggleEditMode();
        operation.mDataBinding.secondText.performClick();
        operation.mDataBinding.tvDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog but leaves both files and both items in place.
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(older.exists() && newer.exists());
        assertEquals(2, history.mAdapter.getData().size());
    }

    @Test
    public void sharingSeveralImagesSendsThemTogether() throws Exception {
        history.toggleEditMode();
        operation.mDataBinding.secondText.performClick();
        operation.mDataBinding.tvShare.performClick();
        Intent chooser = null;
        // ShareImagesTask builds the uris on an io thread and starts the chooser on the main one.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void historyListOnlyBouncesWhenPulled() {
        SmartRefreshLayout layout = history.mDataBinding.refreshLayout;
        long now = SystemClock.uptimeMillis();
        // All events share one timestamp; the finger goes down at y 100 and drags 300 px to y 400.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        // Pure scroll mode: the content follows the finger but no refresh state is entered.
        assertEquals(RefreshState.None, layout.A0);
        assertEquals(100, layout.b);
        // The 300 px drag moves the list by only 100 px.
        assertEquals(100f, list().getTranslationY(), 0f);
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        // idleFor advances the paused clock by one second, so the delayed work after release can
        // finish before the rest state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, layout.b);
        assertEquals(RefreshState.None, layout.A0);
    }
}
