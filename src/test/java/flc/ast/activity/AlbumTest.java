/*
 * Tests the photo and video albums, album details and the media picker on a device that
 * setUpDevice prepares before each test. Media comes from AlbumSupport.addMedia, so every file
 * exists on storage and has a gallery row. openAlbum and openDetails call each screen's goTo, read
 * back the intent it started and build the real activity from it, so the extras under test are the
 * ones goTo wrote. Rows are checked one by one: day headers interleave with media, newest first.
 * Edit mode, selection, share and delete are then driven through the activities' own click
 * callbacks rather than touches.
 */
package flc.ast.activity;

import static flc.ast.activity.AlbumSupport.*;
import static flc.ast.activity.TestGallery.hasRow;
import static flc.ast.fragment.manage.ManageSupport.app;
import static flc.ast.fragment.manage.ManageSupport.idle;
import static flc.ast.fragment.manage.ManageSupport.marked;
import static flc.ast.fragment.manage.ManageSupport.setUpDevice;
import static flc.ast.fragment.manage.ManageSupport.toastText;
import static flc.ast.fragment.manage.ManageSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import file.model.SelectedMedia;
import flc.ast.R;
import flc.ast.adapter.FileManageAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.utils.SelectContract;
import media.MediaType2;
import stark.common.basic.utils.TimeUtil;

/** Photo and video albums, album details, the media picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AlbumTest {

    @Before
    public void setUp() {
        setUpDevice();
    }

    /**
     * A bare Activity serves only as the context that goTo starts from.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AlbumManageActivity openAlbum(MediaType2 mode, int rows) throws Exception {
        AlbumManageActivity.goTo(host(), mode);
        // The started intent is read back from the application's shadow and used as-is to build
        // the album activity.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        AlbumManageActivity activity = Robolectric.buildActivity(AlbumManageActivity.class, intent).setup().get();
        // The list fills asynchronously, so the test polls until the expected number of rows,
        // headers included, is there.
        waitFor(() -> activity.mFileManageAdapter.getData().size() == rows);
        return activity;
    }

    @Test
    public void photoAlbumListsImagesUnderDayHeadersAndPinsTheTopOne() throws Exception {
        File a = addMedia("images", "a.jpg", DAY1);
        File b = addMedia("images", "b.jpg", DAY1 + 60);
        File c = addMedia("images", "c.jpg", DAY2);
        addMedia("video", "v.mp4", DAY2);
        // Three photos on two days give five rows, a header per day plus the photos; the video is
        // not listed.
        AlbumManageActivity activity = openAlbum(MediaType2.PHOTO, 5);
        FileManageAdapter adapter = activity.mFileManageAdapter;
        // Expected rows, newest first: the DAY2 header then c, the DAY1 header then b (DAY1 + 60)
        // then a. Header rows report selected true and carry the path of the first photo under
        // them.
        boolean[] heads = {true, false, true, false, false};
        String[] paths = {c.getPath(), c.getPath(), b.getPath(), b.getPath(), a.getPath()};
        for (int i = 0; i < 5; i++) {
            SelectedMedia row = adapter.getItem(i);
            assertEquals(heads[i], row.selected);
            assertEquals(paths[i], row.media.getPath());
        }
        // Position 2 is the DAY1 header and must report the head view type.
        assertEquals(FileManageAdapter.SELECT_ADAPTER_HEAD, adapter.getItemViewType(2));

        // After drawing at the top, the pinned header shows the first day, DAY2, formatted as a
        // date from milliseconds.
        draw(list(activity));
        assertEquals(TimeUtil.getCnYmd(DAY2 * 1000), activity.mDataBinding.selectHead.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mDataBinding.stickyHeadContainer.getVisibility());
        // Entering edit mode and redrawing gives the pinned header its select-all control; tapping
        // it selects the only photo of the DAY2 group at position 0.
        activity.onClickEnd();
        draw(list(activity));
        activity.mDataBinding.selectHead.layoutSelectAll.performClick();
        assertTrue(adapter.isSelectAll(0));
        assertEquals(1, adapter.getSelectData().size());
    }

    @Test
    public void editModeSelectsADaySelectsAllSharesAndDeletes() throws Exception {
        File a = addMedia("images", "a.jpg", DAY1);
        File b = addMedia("images", "b.jpg", DAY1 + 60);
        File c = addMedia("images", "c.jpg", DAY2);
        AlbumManageActivity activity = openAlbum(MediaType2.PHOTO, 5);
        FileManageAdapter adapter = activity.mFileManageAdapter;

        // With nothing selected, share only toasts and the delete dialog is refused.
        activity.onShare();
        assertEquals(app().getString(R.string.text_select_share_file), toastText());
        assertFalse(activity.onShowDeleteDialog());

        activity.onClickEnd();
        assertTrue(adapter.isEdit());
        assertEquals(View.VISIBLE, activity.mDataBinding.operationContainer.getVisibility());
        // A View given the id R.id.layoutSelectAll makes the tap at position 2, the DAY1 header,
        // select that day's two photos, b and a.
        View mark = new View(app());
        mark.setId(R.id.layoutSelectAll);
        activity.onItemClickCallback(adapter, mark, 2);
        assertEquals(2, adapter.getSelectData().size());
        assertTrue(adapter.isSelectAll(2));
        // Tapping row 3 (b) with the list view deselects it, so the DAY1 group is no longer all
        // selected.
        activity.onItemClickCallback(adapter, list(activity), 3);
        assertFalse(adapter.isSelectAll(2));

        activity.onSelectAll();
        // Select all completes asynchronously; three is every photo, headers not counted.
        waitFor(() -> adapter.getSelectData().size() == 3);
        assertTrue(adapter.isSelectAll(0));
        activity.onShare();
        // Share wraps the send intent in a chooser; the inner ACTION_SEND_MULTIPLE intent carries
        // one stream per selected photo.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        draw(list(activity));
        assertTrue(marked(list(activity), 4, R.id.ivSelectMark));
        // clear drops the selection, so the mark on row 4 (a) is gone after the next draw.
        adapter.clear();
        draw(list(activity));
        assertFalse(marked(list(activity), 4, R.id.ivSelectMark));
        // Selecting only position 1 (c) and deleting leaves three rows, the DAY1 header, b and a;
        // the DAY2 header goes with its only photo.
        adapter.setSelect(1);
        assertTrue(activity.onShowDeleteDialog());
        activity.onDelete();
        waitFor(() -> adapter.getData().size() == 3);
        assertFalse(hasRow(c.getPath()));
        assertTrue(hasRow(a.getPath()) && hasRow(b.getPath()));

        // A second onClickEnd leaves edit mode and hides the operation bar.
        activity.onClickEnd();
        assertFalse(adapter.isEdit());
        assertEquals(View.GONE, activity.mDataBinding.operationContainer.getVisibility());
    }

    /** Lays out and draws the list, which pins the header through the item decoration. */
    private static void draw(View list) {
        // A fixed 720 × 1200 size gives the list a laid-out area, and drawing into an off-screen
        // bitmap is enough to run the decoration.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        list.draw(new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888)));
    }

    private static RecyclerView list(AlbumManageActivity activity) {
        return activity.mDataBinding.recyclerView;
    }

    @Test
    public void videoAlbumSharesSeveralVideosThroughOneChooser() throws Exception {
        addMedia("video", "v1.mp4", DAY1);
        addMedia("video", "v2.mp4", DAY1 + 5);
        addMedia("images", "i.jpg", DAY1);
        // Two videos on one day give three rows with the header first; the image is excluded.
        AlbumManageActivity activity = openAlbum(MediaType2.VIDEO, 3);
        assertEquals(MediaType.Type.VIDEO, activity.mFileManageAdapter.getItem(1).media.getType());
        activity.onClickEnd();
        activity.onItemClickCallback(activity.mFileManageAdapter, list(activity), 1);
        activity.onItemClickCallback(activity.mFileManageAdapter, list(activity), 2);
        activity.onShare();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    private AlbumDetailsActivity openDetails(SelectMediaEntity entity) {
        AlbumDetailsActivity.goTo(host(), entity);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void albumTapOpensDetailsWhichDeletesTheImage() throws Exception {
        File c = addMedia("images", "c.jpg", DAY2);
        AlbumManageActivity album = openAlbum(MediaType2.PHOTO, 2);
        // Row 0 is a header, so tapping it starts nothing; row 1 starts the details screen with
        // the media entity under "data".
        album.onItemClickCallback(album.mFileManageAdapter, list(album), 0);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        album.onItemClickCallback(album.mFileManageAdapter, list(album), 1);
        SelectMediaEntity entity = (SelectMediaEntity) shadowOf(app()).peekNextStartedActivity()
                .getSerializableExtra("data");

        AlbumDetailsActivity details = openDetails(entity);
        // The details title is the date the photo was added, and an image keeps the video view
        // hidden.
        assertEquals(TimeUtil.getCnYmd(DAY2 * 1000), details.mTitle.getBack().getText().toString());
        assertEquals(View.GONE, details.mDataBinding.videoView.getVisibility());
        // Deleting removes the gallery row, finishes the screen and returns RESULT_OK to the
        // caller.
        details.onDelete();
        assertFalse(hasRow(c.getPath()));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void detailsPlaysAndPausesAVideo() {
        // The entity is built by hand with no gallery row; with its type set to VIDEO the details
        // screen shows the video view.
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath("/sdcard/DCIM/v.mp4");
        entity.setType(MediaType.Type.VIDEO);
        entity.setDateAdded((int) DAY1);
        AlbumDetailsActivity details = openDetails(entity);
        assertEquals(View.VISIBLE, details.mDataBinding.videoView.getVisibility());
        // The play button toggles: the first click selects it and starts the video, and the second
        // click deselects it.
        details.mDataBinding.playButton.performClick();
        assertTrue(details.mDataBinding.playButton.isSelected());
        assertTrue(details.mDataBinding.videoView.isPlaying());
        details.mDataBinding.playButton.performClick();
        assertFalse(details.mDataBinding.playButton.isSelected());
    }

    @Test
    public void pickerReturnsWhatWasChosenAndRefusesTooFew() throws Exception {
        File a = addMedia("images", "a.jpg", DAY1);
        File b = addMedia("images", "b.jpg", DAY2);
        addMedia("images", "c.jpg", DAY2 + 1);
        SelectContract contract = new SelectContract();
        // Rows are newest first: c (DAY2 + 1) at 0, b at 1, a at 2. With one photo chosen,
        // confirming toasts the required count of 2 and keeps the picker open.
        Intent intent = contract.createIntent(app(), SelectConfig.getSelectConfig(2, 2, MediaType2.PHOTO, 0));
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        waitFor(() -> SelectActivity.getSelectAdapter(picker).getData().size() == 3);
        View view = picker.mDataBinding.recyclerView;

        picker.onItemClickCallback(SelectActivity.getSelectAdapter(picker), view, 1);
        assertEquals("已选1/2张", picker.mDataBinding.titleText.getText().toString());
        picker.onClickEnd();
        assertEquals(app().getString(R.string.multi_select_count, 2), toastText());
        assertFalse(picker.isFinishing());

        // The result holds b then a, so after the taps on c and a, the click on row 1 of listView
        // and the further tap on row 2 leave exactly those two chosen.
        picker.onItemClickCallback(SelectActivity.getSelectAdapter(picker), view, 0);
        picker.onItemClickCallback(SelectActivity.getSelectAdapter(picker), view, 2);
        assertEquals("已选2/2张", picker.mDataBinding.titleText.getText().toString());
        picker.onItemClickCallback((BaseQuickAdapter<?, ?>) picker.mDataBinding.listView.getAdapter(), view, 1);
        picker.onItemClickCallback(SelectActivity.getSelectAdapter(picker), view, 2);
        picker.onClickEnd();
        assertTrue(picker.isFinishing());
        // parseResult turns the picker's result code and intent back into entities, here b first,
        // then a.
        List<SelectMediaEntity> chosen = contract.parseResult(shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals(2, chosen.size());
        assertEquals(b.getPath(), chosen.get(0).getPath());
        assertEquals(a.getPath(), chosen.get(1).getPath());
    }
}
