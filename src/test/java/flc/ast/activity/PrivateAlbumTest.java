/*
 * Walks the private album flows through real activities: setting a password and security question,
 * unlocking with the keypad, recovering through the stored answer, importing and deleting files,
 * the album's entry in h3.d.b().b across its lifecycle, and the camera's photo and video results.
 * Each screen is built from the intent the previous one started. next takes that intent and
 * asserts its target class, so a flow is checked one step at a time. setUp resets the device,
 * clears h3.d.b().a and h3.d.b().b, and drains the started-activity queue so next never sees an
 * intent from an earlier step.
 */
package flc.ast.activity;

import static flc.ast.fragment.manage.ManageSupport.app;
import static flc.ast.fragment.manage.ManageSupport.idle;
import static flc.ast.fragment.manage.ManageSupport.setUpDevice;
import static flc.ast.fragment.manage.ManageSupport.toastText;
import static flc.ast.fragment.manage.ManageSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import file.model.PrivateAddEvent;
import flc.ast.R;
import flc.ast.bean.SelectConfig;
import media.MediaType2;
import stark.common.basic.utils.SPUtil;

/** The private album's password, its files and its camera. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PrivateAlbumTest {

    @Before
    public void setUp() {
        setUpDevice();
        h3.d.b().a.clear();
        h3.d.b().b.clear();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    private static Intent next(Class<?> expected) {
        // Drains the looper first so startActivity calls posted by the last action have run.
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Writes 16 zero bytes after creating missing parent folders; only the file's existence and
     * name matter to the tests.
     */
    private static File file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return file;
    }

    @Test
    public void firstVisitSetsPasswordAndQuestionThenOpensThePrivateAlbum() {
        // With no stored password, goTo leads to SetPasswordActivity instead of the keypad.
        EnterPasswordActivity.goTo(Robolectric.buildActivity(Activity.class).setup().get(), MediaType2.PHOTO);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next(SetPasswordActivity.class))
                .setup().get();
        // Two digits are too few; the search action then shows enter_password_tips.
        set.mDataBinding.confirmEdit.setText("12");
        set.mDataBinding.confirmEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app().getString(R.string.enter_password_tips), toastText());
        set.mDataBinding.confirmEdit.setText("1234");
        // With four digits the next button appears, and clicking it moves to the confirm step:
        // delete button 2 becomes selected and the title changes.
        assertEquals(View.VISIBLE, set.mDataBinding.tvNextButton.getVisibility());
        set.mDataBinding.tvNextButton.performClick();
        assertTrue(set.mDataBinding.ivDeleteButton2.isSelected());
        assertEquals(app().getString(R.string.again_enter_password), set.mDataBinding.titleText.getText().toString());

        set.mDataBinding.confirmEdit.setText("1235");
        // Calls the editor listener directly with a confirmation that differs from the first
        // entry.
        new EditorActionListener(set, 1).onEditorAction(set.mDataBinding.confirmEdit, EditorInfo.IME_ACTION_DONE, null);
        assertEquals(app().getString(R.string.inconsistent_password), toastText());
        // Deselecting delete button 2 returns to the first step without closing the screen.
        set.mDataBinding.ivDeleteButton2.performClick();
        assertFalse(set.mDataBinding.ivDeleteButton2.isSelected());
        assertFalse(set.isFinishing());
        // Two rounds: the first enters the password again and the second confirms it.
        for (int i = 0; i < 2; i++) {
            set.mDataBinding.confirmEdit.setText("1234");
            set.mDataBinding.tvNextButton.performClick();
        }
        Intent security = next(SetSecurityActivity.class);
        // The password travels to the question screen as the "content" extra.
        assertEquals("1234", security.getStringExtra("content"));

        SetSecurityActivity question = Robolectric.buildActivity(SetSecurityActivity.class, security).setup().get();
        question.mDataBinding.etQuestion.setText("我的小学");
        // A question with an empty answer is refused.
        new EditorActionListener(question, 2).onEditorAction(question.mDataBinding.etAnswer, EditorInfo.IME_ACTION_DONE, null);
        assertEquals(app().getString(R.string.please_enter_question_answer), toastText());
        question.mDataBinding.etAnswer.setText("一小");
        // With both fields filled, next stores password, question and answer, finishes, and opens
        // the album with the PHOTO type carried from the start.
        question.mDataBinding.tvNextButton.performClick();
        assertEquals("1234", SPUtil.getString(app(), "password", ""));
        assertEquals("我的小学", SPUtil.getString(app(), "question", ""));
        assertEquals("一小", SPUtil.getString(app(), "answer", ""));
        assertTrue(question.isFinishing());
        assertEquals(MediaType2.PHOTO, next(PrivateManageActivity.class).getSerializableExtra("type"));
    }

    @Test
    public void keypadRefusesAWrongPasswordAndOpensWithTheRightOne() {
        // A stored password makes goTo open the keypad directly.
        SPUtil.putString(app(), "password", "1234");
        EnterPasswordActivity.goTo(Robolectric.buildActivity(Activity.class).setup().get(), MediaType2.VIDEO);
        EnterPasswordActivity pad = Robolectric.buildActivity(EnterPasswordActivity.class,
                next(EnterPasswordActivity.class)).setup().get();
        assertEquals(app().getString(R.string.enter_video_password), pad.mDataBinding.tvTitle.getText().toString());
        // Four keys giving 1235 do not match the stored 1234, so a toast appears and the pad stays
        // open.
        for (View key : new View[]{pad.mDataBinding.key1, pad.mDataBinding.key2, pad.mDataBinding.key3,
                pad.mDataBinding.key5}) {
            key.performClick();
        }
        assertEquals(app().getString(R.string.password_wrong), toastText());
        assertFalse(pad.isFinishing());
        // A tap on the third dot of the indicator fills three.
        pad.mDataBinding.passwordIndicator.findViewWithTag(2).performClick();
        // Dots up to index 2 use the selected drawable, and index 3 keeps the plain one.
        assertEquals(R.drawable.ic_password_dot_sel, dot(pad, 2));
        assertEquals(R.drawable.ic_password_dot, dot(pad, 3));
        // This sequence includes a delete after the 9; the test expects it to end in an accepted
        // password, a finished pad and the VIDEO album opening.
        for (View key : new View[]{pad.mDataBinding.key1, pad.mDataBinding.key9, pad.mDataBinding.tvKeyDelete,
                pad.mDataBinding.key2, pad.mDataBinding.key3, pad.mDataBinding.key4}) {
            key.performClick();
        }
        assertTrue(pad.isFinishing());
        assertEquals(MediaType2.VIDEO, next(PrivateManageActivity.class).getSerializableExtra("type"));
    }

    /**
     * Reads the resource id the dot's drawable was created from, through Robolectric's shadow, so
     * dots are compared by drawable id.
     */
    private static int dot(EnterPasswordActivity pad, int index) {
        ImageView dot = pad.mDataBinding.passwordIndicator.findViewWithTag(index);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void forgotPasswordChecksTheStoredAnswer() {
        SPUtil.putString(app(), "password", "1234");
        SPUtil.putString(app(), "question", "我的小学");
        SPUtil.putString(app(), "answer", "一小");
        Intent intent = new Intent(app(), EnterPasswordActivity.class).putExtra("type", MediaType2.PHOTO);
        EnterPasswordActivity pad = Robolectric.buildActivity(EnterPasswordActivity.class, intent).setup().get();
        pad.mDataBinding.tvKeyForgot.performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                next(ForgotPasswordActivity.class)).setup().get();
        assertEquals("我的小学", forgot.mDataBinding.tvQuestion.getText().toString());
        forgot.mDataBinding.etAnswer.setText("二小");
        forgot.mDataBinding.ivConfirm.performClick();
        // A wrong answer shows a toast and starts nothing.
        assertEquals(app().getString(R.string.answer_wrong), toastText());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Spaces around the right answer are still accepted, and the done action submits it; the
        // flow then returns to setting a password.
        forgot.mDataBinding.etAnswer.setText(" 一小 ");
        forgot.mDataBinding.etAnswer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        next(SetPasswordActivity.class);
    }

    /**
     * Waits until the adapter holds exactly rows entries, and returns the controller so a test can
     * drive the lifecycle later.
     */
    private static ActivityController<PrivateManageActivity> openPrivate(int rows) throws Exception {
        Intent intent = new Intent(app(), PrivateManageActivity.class).putExtra("type", MediaType2.PHOTO);
        ActivityController<PrivateManageActivity> controller = Robolectric.buildActivity(PrivateManageActivity.class,
                intent).setup();
        PrivateManageActivity activity = controller.get();
        waitFor(() -> activity.mFileManageAdapter.getData().size() == rows);
        return controller;
    }

    @Test
    public void privateFilesImportListEditAndDelete() throws Exception {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "encrypt_picture");
        file(dir, "p1.jpg");
        // A single file on disk gives two rows here.
        PrivateManageActivity album = openPrivate(2).get();
        assertEquals(View.VISIBLE, album.mDataBinding.ivAdd.getVisibility());

        File picked = file(Environment.getExternalStorageDirectory(), "DCIM/new.jpg");
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(picked.getPath());
        // Feeds a picker result straight to the callback; the picked file is then expected to be
        // copied into encrypt_picture under its own name.
        new MultiResultCallback(album).onActivityResult(Collections.singletonList(entity));
        assertTrue(new File(dir, "new.jpg").isFile());
        // Reloads the list so the copied file appears as a third row.
        album.getData();
        waitFor(() -> album.mFileManageAdapter.getData().size() == 3);

        // Row 0 refuses a long press, and row 1 enters selection mode, which hides the add button
        // and shows the operation bar.
        assertFalse(album.onItemLongClick(album.mFileManageAdapter, album.mDataBinding.recyclerView, 0));
        assertTrue(album.onItemLongClick(album.mFileManageAdapter, album.mDataBinding.recyclerView, 1));
        assertTrue(album.mFileManageAdapter.isSelect(1));
        assertEquals(View.GONE, album.mDataBinding.ivAdd.getVisibility());
        assertEquals(View.VISIBLE, album.mDataBinding.operationContainer.getVisibility());
        // Select all picks two of the three rows.
        album.onSelectAll();
        waitFor(() -> album.mFileManageAdapter.getSelectData().size() == 2);
        album.onDelete();
        // Deleting empties the list and the folder.
        waitFor(() -> album.mFileManageAdapter.getData().isEmpty());
        assertEquals(0, dir.list().length);
    }

    @Test
    public void eventBusDeliversAddEventWhileStartedAndForgetsAfterDestroy() throws Exception {
        ActivityController<PrivateManageActivity> controller = openPrivate(0);
        PrivateManageActivity album = controller.get();
        // While open, the album is a key in h3.d.b().b.
        assertTrue(h3.d.b().b.containsKey(album));
        // Posting PrivateAddEvent makes the album start SelectActivity in PHOTO mode.
        h3.d.b().post(new PrivateAddEvent());
        SelectConfig config = (SelectConfig) next(SelectActivity.class).getSerializableExtra(SelectActivity.CONFIG);
        assertEquals(MediaType2.PHOTO, config.getMode());
        // After destroy, the album is no longer a key in h3.d.b().b.
        controller.pause().stop().destroy();
        assertFalse(h3.d.b().b.containsKey(album));
    }

    @Test
    public void shotPhotoIsSavedFromTheResultScreenIntoTheList() throws Exception {
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        // A tap takes a photo and opens the result screen showing it as a cover image.
        shot.mDataBinding.ivShot.performClick();
        ShotResultActivity result = Robolectric.buildActivity(ShotResultActivity.class, next(ShotResultActivity.class))
                .setup().get();
        assertEquals(View.VISIBLE, result.mDataBinding.coverImage.getVisibility());
        // Confirming finishes the screen and leaves one file in encrypt_picture, which
        // openPrivate(2) then finds listed.
        result.mDataBinding.ivConfirm.performClick();
        assertTrue(result.isFinishing());
        assertEquals(1, new File(PathUtils.getFilesPathExternalFirst(), "encrypt_picture").list().length);
        openPrivate(2);
    }

    @Test
    public void longPressRecordsAVideoWithItsClock() throws Exception {
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        // A long press starts recording and shows the clock.
        shot.mDataBinding.ivShot.performLongClick();
        assertEquals(View.VISIBLE, shot.mDataBinding.tvTime.getVisibility());
        // After 2.1 s of main-looper time the clock reads ":02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(shot.mDataBinding.tvTime.getText().toString().endsWith(":02"));
        // A tap stops recording; the file path is left in ShotResultActivity.shotResultPath.
        shot.mDataBinding.ivShot.performClick();
        String path = ShotResultActivity.shotResultPath;
        assertTrue(new File(path).isFile());
        ShotResultActivity result = Robolectric.buildActivity(ShotResultActivity.class, next(ShotResultActivity.class))
                .setup().get();
        assertEquals(View.VISIBLE, result.mDataBinding.videoPlayer.getVisibility());
        result.mDataBinding.ivConfirm.performClick();
        // Confirming puts the video into encrypted_video under the same file name.
        assertTrue(new File(PathUtils.getFilesPathExternalFirst(), "encrypted_video/" + new File(path).getName()).isFile());
    }
}
