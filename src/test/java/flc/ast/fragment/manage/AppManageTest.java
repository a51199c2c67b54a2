/*
 * Exercises the app list, apk export and export records through BaseManageActivity. setUp installs
 * two packages in Robolectric's package manager that share one 4096-byte apk in the cache, and
 * flags one of them as a system app. Each test opens a fragment through the content extra and
 * calls waitFor until the notes app is found. It then works the long-press popup and its dialogs,
 * checking toasts, the exported copy and AeExporter's records.
 */
package flc.ast.fragment.manage;

import static flc.ast.fragment.manage.ManageSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.view.*;

import com.blankj.utilcode.util.*;
import com.stark.apkextract.lib.model.*;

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

/** Installed apps, exporting their apks and the export records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppManageTest {
    private File apk;

    @Before
    public void setUp() throws Exception {
        setUpDevice();
        // Both packages point at this file, so an exported copy must be exactly 4096 bytes long.
        apk = new File(app().getCacheDir(), "notes.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[4096]);
        }
        install("com.example.notes", "Notes", "1.2", apk.getPath(), 0);
        install("com.android.system", "System", "9", apk.getPath(), ApplicationInfo.FLAG_SYSTEM);
    }

    private static void install(String pkg, String label, String version, String path, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The package manager reports nonLocalizedLabel as the label when it is set, giving Notes.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        // FLAG_SYSTEM on the second package is what the list is checked to leave out.
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static <F extends BaseManageFragment<?>> F open(Class<F> clz) {
        Intent intent = new Intent(app(), BaseManageActivity.class).putExtra("content", clz);
        BaseManageActivity activity = Robolectric.buildActivity(BaseManageActivity.class, intent).setup().get();
        // The fragment named by the content extra is expected to be the activity's first fragment.
        return clz.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    private static AppFileInfo find(AppManageFragment fragment, String pkg) {
        // The adapter keeps the package name in versionName, so the match is made on that field;
        // null means the app is not listed.
        for (AppFileInfo info : fragment.mAdapter.getData()) if (pkg.equals(info.versionName)) return info;
        return null;
    }

    private static AppDialog popupFor(AppManageFragment fragment, String pkg) {
        fragment.onItemLongClick(fragment.mAdapter, fragment.mDataBinding.recyclerView,
                fragment.mAdapter.getItemPosition(find(fragment, pkg)));
        return (AppDialog) latestPopup();
    }

    @Test
    public void listsTheInstalledNonSystemAppsWithSizes() throws Exception {
        AppManageFragment fragment = open(AppManageFragment.class);
        waitFor(() -> find(fragment, "com.example.notes") != null);
        AppFileInfo notes = find(fragment, "com.example.notes");
        assertEquals("Notes", notes.fileName);
        // The version is shown wrapped in parentheses.
        assertEquals("(1.2)", notes.appName);
        // The expected size label comes from the same formatter with two decimals, rather than
        // from a fixed string.
        assertEquals(ConvertUtils.byte2FitMemorySize(4096, 2), notes.sizeText);
        assertNull(find(fragment, "com.android.system"));
    }

    @Test
    public void exportCopiesTheApkOnceAndRecordsIt() throws Exception {
        AppManageFragment fragment = open(AppManageFragment.class);
        waitFor(() -> find(fragment, "com.example.notes") != null);
        AppDialog popup = popupFor(fragment, "com.example.notes");
        click(popup, R.id.tvExport);
        ExportReminderDialog reminder = (ExportReminderDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.mDataBinding.messageText.getText().toString().contains(AeExporter.getExportRootDir()));
        reminder.mDataBinding.confirmText.performClick();
        // The copy is named label_version.apk, here Notes_1.2.apk, inside the export root quoted
        // in the reminder.
        File copy = new File(AeExporter.getExportRootDir(), "Notes_1.2.apk");
        // On the device's shared storage, not the machine's root.
        assertTrue(copy.getPath().startsWith(android.os.Environment.getExternalStorageDirectory().getPath() + "/"));
        waitFor(copy::exists);
        waitFor(() -> fragment.getString(R.string.text_export_success).equals(toastText()));
        assertEquals(4096, copy.length());
        assertEquals(1, AeExporter.getInstance().getExportInfos().size());

        // A second export of the same app is refused with a toast and adds no record.
        click(popupFor(fragment, "com.example.notes"), R.id.tvExport);
        assertEquals(fragment.getString(R.string.text_export_exist), toastText());
        assertEquals(1, AeExporter.getInstance().getExportInfos().size());

        AppRecordFragment records = open(AppRecordFragment.class);
        idle();
        assertEquals(1, records.mAdapter.getData().size());
        assertEquals("Notes", records.mAdapter.getItem(0).fileName);
        assertEquals("com.example.notes", records.mAdapter.getItem(0).packageName);

        // The export made above is the only record, at position 0.
        records.onItemLongClick(records.mAdapter, records.mDataBinding.recyclerView, 0);
        View recordPopup = latestPopup();
        assertTrue(recordPopup instanceof AppRecordDialog);
        // Deleting through the record popup and confirming removes the copy, the list row and the
        // record.
        click(recordPopup, R.id.tvApkDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirm.performClick();
        idle();
        assertFalse(copy.exists());
        assertTrue(records.mAdapter.getData().isEmpty());
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
    }

    @Test
    public void detailsOpensTheSystemAppPage() throws Exception {
        AppManageFragment fragment = open(AppManageFragment.class);
        waitFor(() -> find(fragment, "com.example.notes") != null);
        click(popupFor(fragment, "com.example.notes"), R.id.tvDetails);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The details intent targets the package through a package: URI.
        assertEquals("package:com.example.notes", intent.getDataString());
    }

    @Test
    public void recordTitleOpensTheHistory() {
        AppManageFragment fragment = open(AppManageFragment.class);
        // onClickEnd on the app list opens a screen whose content extra is the record fragment.
        fragment.onClickEnd();
        assertEquals(AppRecordFragment.class, shadowOf(app()).getNextStartedActivity().getSerializableExtra("content"));
    }
}
