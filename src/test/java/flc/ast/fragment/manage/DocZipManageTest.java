/*
 * Drives the document and zip screens under Robolectric. Each test writes files to emulated shared
 * storage with matching gallery rows and opens one manage fragment inside BaseManageActivity. It
 * then waits for the list to load off the main thread, works the long-press popups, dialogs and
 * selection actions, and checks both the adapter data and the files on disk. The zip test also
 * extracts an archive into appDecompression under the app's external files path, then follows the
 * result into ZipRecordFragment, where deleting the extracted folder removes the extracted file.
 */
package flc.ast.fragment.manage;

import static flc.ast.activity.TestGallery.*;
import static flc.ast.fragment.manage.ManageSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;

import com.blankj.utilcode.util.PathUtils;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.zip.*;

import flc.ast.*;
import flc.ast.activity.*;
import flc.ast.dialog.*;

/** Documents, zip archives and what was extracted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DocZipManageTest {

    @Before
    public void setUp() {
        // Runs before each test, so every case starts with storage mounted, the permissions
        // granted and an empty gallery.
        setUpDevice();
    }

    /**
     * Starts BaseManageActivity with the fragment class in the "content" extra and takes the first
     * fragment it holds. setup() takes the activity through resume, so the fragment has its view
     * when this returns.
     */
    private static <F extends BaseManageFragment<?>> F open(Class<F> clz) {
        Intent intent = new Intent(app(), BaseManageActivity.class).putExtra("content", clz);
        BaseManageActivity activity = Robolectric.buildActivity(BaseManageActivity.class, intent).setup().get();
        return clz.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    /**
     * Calls the fragment's long-click handler directly at the given position, which only works for
     * fragments that implement OnItemLongClickListener. It returns the popup content that
     * latestPopup finds after idling the main looper.
     */
    private static android.view.View longPress(BaseManageFragment<?> fragment, int position) {
        ((com.chad.library.adapter.base.listener.OnItemLongClickListener) fragment)
                .onItemLongClick(fragment.mAdapter, fragment.mDataBinding.recyclerView, position);
        return latestPopup();
    }

    @Test
    public void documentsOfTheNamedTypesAreListedAndDeleted() throws Exception {
        // The pdf is newer and larger than the txt, and the test expects it first. The jpg under
        // Pictures must be left out, so the list settles at two entries.
        File pdf = addFile("file", "Documents/report.pdf", "application/pdf", 2000, 1_700_000_000L);
        addFile("file", "Documents/notes.txt", "text/plain", 10, 1_600_000_000L);
        addFile("file", "Pictures/photo.jpg", "image/jpeg", 10, 1_650_000_000L);
        DocManageFragment fragment = open(DocManageFragment.class);
        // Loading runs on io threads, so the looper is pumped until both rows arrive instead of
        // asserting right after open.
        waitFor(() -> fragment.mAdapter.getData().size() == 2);
        assertEquals("report.pdf", fragment.mAdapter.getItem(0).fileName);
        // Each row takes an icon for its file type: pdf for the first row, txt for the second.
        assertEquals(R.drawable.ic_file_pdf, fragment.mAdapter.getItem(0).iconRes);
        assertEquals(R.drawable.ic_file_txt, fragment.mAdapter.getItem(1).iconRes);

        // The long press is expected to show a DocumentationDialog, whose rows are clicked below
        // by id.
        android.view.View popup = longPress(fragment, 0);
        assertTrue(popup instanceof DocumentationDialog);
        // The details row opens a FileInformationDialog, read as Robolectric's latest dialog,
        // which shows the long-pressed file's name.
        click(popup, R.id.tvDetails);
        FileInformationDialog details = (FileInformationDialog) ShadowDialog.getLatestDialog();
        assertEquals("report.pdf", details.mDataBinding.nameText.getText().toString());

        // The same popup content is clicked again for delete; only after the DeleteDialog's
        // confirm is the file removed from disk.
        click(popup, R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirm.performClick();
        // One idle is enough here; the test then expects the pdf gone and only notes.txt left in
        // the list.
        idle();
        assertFalse(pdf.exists());
        assertEquals(1, fragment.mAdapter.getData().size());
        assertEquals("notes.txt", fragment.mAdapter.getItem(0).fileName);
    }

    @Test
    public void documentEditModeSharesAndDeletesTheSelection() throws Exception {
        File pdf = addFile("file", "Documents/report.pdf", "application/pdf", 2000, 1_700_000_000L);
        File txt = addFile("file", "Documents/notes.txt", "text/plain", 10, 1_600_000_000L);
        DocManageFragment fragment = open(DocManageFragment.class);
        waitFor(() -> fragment.mAdapter.getData().size() == 2);
        // onClickEnd is expected to start selection, so the onClickItem call at position 0 selects
        // just the pdf. The view argument is null since the handler is called directly.
        fragment.onClickEnd();
        fragment.onClickItem(fragment.mAdapter, null, 0);
        // With one item selected, the test reads the started chooser without waiting, and its
        // EXTRA_INTENT carries the pdf's mime type.
        fragment.onShare();
        Intent one = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", one.getType());

        // Select all marks every row; row 1, the txt, is checked through its ivSelectAll view.
        fragment.onSelectAll();
        assertTrue(marked(fragment.mDataBinding.recyclerView, 1, R.id.ivSelectAll));
        fragment.onShare();
        // Unlike the single share, the two-file share is awaited before its intent is read. It
        // must be ACTION_SEND_MULTIPLE with one stream per file.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent many = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.getAction());
        assertEquals(2, many.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // onDelete removes the selection with no confirm dialog in between, and the list empties
        // once the io work comes back.
        fragment.onDelete();
        waitFor(() -> fragment.mAdapter.getData().isEmpty());
        assertFalse(pdf.exists());
        assertFalse(txt.exists());
    }

    @Test
    public void zipIsExtractedIntoAppDecompressionAndRecorded() throws Exception {
        // The archive is written by hand because addFile only fills a file with zero bytes. One
        // entry inside a docs folder gives extraction a path and content to check, and addRow then
        // registers the archive with its real length.
        File zip = new File(android.os.Environment.getExternalStorageDirectory(), "Download/pack.zip");
        assertTrue(zip.getParentFile().isDirectory() || zip.getParentFile().mkdirs());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("docs/hello.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        addRow("file", zip.getPath(), "application/zip", zip.length(), 1_700_000_000L);
        // A pdf is added as well, and the zip list must still hold only the archive.
        addFile("file", "Documents/report.pdf", "application/pdf", 20, 1_700_000_000L);
        ZipManageFragment fragment = open(ZipManageFragment.class);
        waitFor(() -> fragment.mAdapter.getData().size() == 1);
        assertEquals(R.drawable.ic_file_zip, fragment.mAdapter.getItem(0).iconRes);

        android.view.View popup = longPress(fragment, 0);
        assertTrue(popup instanceof ZipDialog);
        // Extraction keeps the entry's folder, so docs/hello.txt lands under appDecompression. The
        // test waits for the file, checks its text, then waits for the done toast.
        click(popup, R.id.tvExtract);
        File hello = new File(PathUtils.getFilesPathExternalFirst() + "/appDecompression/docs/hello.txt");
        waitFor(hello::exists);
        assertEquals("hello", new String(Files.readAllBytes(hello.toPath()), StandardCharsets.UTF_8));
        waitFor(() -> fragment.getString(R.string.text_unzip_done).equals(toastText()));

        // In the zip fragment onClickEnd starts a new BaseManageActivity with ZipRecordFragment as
        // content. Robolectric only records started activities, so the test checks the extra and
        // opens the fragment itself.
        fragment.onClickEnd();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ZipRecordFragment.class, next.getSerializableExtra("content"));

        ZipRecordFragment record = open(ZipRecordFragment.class);
        idle();
        assertEquals(1, record.mAdapter.getData().size());
        // The record lists the top-level folder docs, with the folder icon, not the file inside
        // it.
        assertEquals("docs", record.mAdapter.getItem(0).fileName);
        assertEquals(R.drawable.ic_file_folder, record.mAdapter.getItem(0).iconRes);

        android.view.View recordPopup = longPress(record, 0);
        click(recordPopup, R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirm.performClick();
        idle();
        // Deleting that folder entry removes the extracted file too, and the record list empties.
        assertFalse(hello.exists());
        assertTrue(record.mAdapter.getData().isEmpty());
    }

    @Test
    public void zipDeleteRemovesTheArchive() throws Exception {
        // This zip is zero bytes, which is enough for listing and deleting; nothing here reads its
        // entries.
        File zip = addFile("file", "Download/old.zip", "application/zip", 30, 1_700_000_000L);
        ZipManageFragment fragment = open(ZipManageFragment.class);
        waitFor(() -> fragment.mAdapter.getData().size() == 1);
        click(longPress(fragment, 0), R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirm.performClick();
        idle();
        assertFalse(zip.exists());
        assertTrue(fragment.mAdapter.getData().isEmpty());
    }
}
