/*
 * Attached popup for one audio file, offering share, delete, details and rename. Click results and
 * dismissal go to the AudioDialogListener given to the constructor, which is kept in an Object
 * field and cast back wherever it is used. Rename first requests storage permission through
 * AudioShowPermissionCallback. The entered name then comes back through onNewName, which renames
 * the file on disk, points the matching MediaStore audio row at the new path, and updates the bean
 * before telling the listener. setAudioBean must be called before share, details or rename, since
 * each reads audioPath.
 */
package flc.ast.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.AttachPopupView;

import dialogs.AudioDialogListener;
import dialogs.AudioShowPermissionCallback;
import dialogs.NewNameListener;

import file.model.StringFileInfo;

import flc.ast.R;
import flc.ast.databinding.DialogAudioBinding;

import helper.IdProviderHelper;

import java.io.File;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AudioDialog extends AttachPopupView implements View.OnClickListener, NewNameListener {

    public static final int defaultType = 0;
    public String audioPath;
    public StringFileInfo audioBean;
    public RenameDialog renameDialog;
    public final Object listener;

    public AudioDialog(@NonNull Context context, @NonNull AudioDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onCreate() {
        DialogAudioBinding dialogAudioBinding = DataBindingUtil.bind(getPopupImplView());
        if (dialogAudioBinding == null) return;
        dialogAudioBinding.setClickListener(this);
        // A new RenameDialog is created on each onCreate with this popup as its NewNameListener,
        // so the entered name comes back to onNewName.
        renameDialog = new RenameDialog(getContext(), this);
    }

    public void setAudioBean(StringFileInfo audioBean) {
        this.audioBean = audioBean;
        audioPath = audioBean.path;
    }

    @Override
    public final void onDismiss() {
        if (listener != null) {
            ((AudioDialogListener) listener).onDismiss();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_audio;
    }

    @Override
    public final void onClick(View v) {
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.tvShare) {
            IntentUtil.shareAudio(getContext(), audioPath);
        } else if (id == R.id.tvDelete) {
            // A fresh DeleteDialog is built on each tap; its confirmation is routed through an
            // IdProviderHelper built from this dialog and 9, attached after the prompt is shown.
            DeleteDialog deleteDialog = new DeleteDialog(getContext());
            deleteDialog.showPrompt(R.string.text_delete_audio_tips);
            deleteDialog.setListening(new IdProviderHelper(this, 9));
        } else if (id == R.id.tvDetails) {
            ((AudioDialogListener) listener).onDetails(audioPath);
        } else if (id == R.id.tvRename) {
            StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getContext().getString(R.string.text_rename_permission_desc))
                    .callback(new AudioShowPermissionCallback(this))
                    .request();
        }
    }

    @Override
    public final void onNewName(String name) {
        if (listener == null) return;
        // Example: for /music/a.mp3 and the name b, fileExt is mp3 and newName is b.mp3; a path
        // with no extension gives the name b followed by a bare dot.
        String fileExt = FileUtils.getFileExtension(audioPath);
        // The new name is the entered name, a dot and the extension of the current path.
        String newName = name + "." + fileExt;
        String path = audioPath;
        Context context = getContext();

        boolean renameResult = false;
        // Nothing is renamed if the path or the entered name is empty, the source is missing, or the
        // target already exists, so an existing file is never overwritten.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
            File file = new File(path);
            File newFile = new File(file.getParent(), newName);
            // The new file sits in the same folder as the old one; only its name changes.
            if (file.exists() && !newFile.exists()) {
                renameResult = file.renameTo(newFile);
                if (renameResult) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Audio.Media.DATA, newFile.getAbsolutePath());
                    // The row whose DATA column equals the old path is pointed at the new absolute
                    // path; update returns the number of rows changed.
                    boolean dbResult = resolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                            MediaStore.Audio.Media.DATA + "=?", new String[]{path}) > 0;
                    // renameResult is already true at this point, so an update that changes zero
                    // rows still counts as a successful rename.
                    if (dbResult) {
                        renameResult = true;
                    }
                }
            }
        }
        if (renameResult) {
            ToastUtils.showShort(R.string.text_rename_success);
            audioBean.fileName = newName;
            // FileUtils.getDirName keeps the trailing separator, so /music/a.mp3 gives /music/ and
            // the new path becomes /music/b.mp3.
            audioBean.path = FileUtils.getDirName(audioPath) + newName;
            // audioPath follows the bean so that a later share or second rename uses the renamed
            // file.
            audioPath = audioBean.path;
            ((AudioDialogListener) listener).onAudioRename(audioBean);
            dismiss();
        } else {
            ToastUtils.showShort(R.string.text_rename_fail);
        }
    }
}
