package helper;

import androidx.activity.result.ActivityResultCallback;

import com.stark.picselect.entity.SelectMediaEntity;

import dialogs.AudioDeletePermissionCallback;
import dialogs.ClickDeleteListener;
import dialogs.ZipDeletePermissionCallback;

import flc.ast.R;
import flc.ast.activity.PictureEditActivity;
import flc.ast.dialog.AudioDialog;
import flc.ast.dialog.ZipDialog;
import flc.ast.fragment.PictureFragment;

import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * One callback object for several owners; kind picks the role. 9: the audio popup's delete
 * confirmation (target AudioDialog). 10: the zip popup's delete confirmation (target ZipDialog).
 * 13: the picture page's picker result (target PictureFragment).
 */
public final class IdProviderHelper implements ClickDeleteListener, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public IdProviderHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClickDelete() {
        // Deleting needs the storage permission; the kind's permission callback does the work.
        if (kind == 10) {
            ZipDialog dialog = (ZipDialog) target;
            StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(dialog.getContext().getString(R.string.text_zip_permission_desc))
                    .callback(new ZipDeletePermissionCallback(dialog))
                    .request();
            return;
        }
        AudioDialog dialog = (AudioDialog) target;
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(dialog.getContext().getString(R.string.text_audio_permission_desc))
                .callback(new AudioDeletePermissionCallback(dialog))
                .request();
    }

    @Override
    public void onActivityResult(Object result) {
        // kind 13: the first picked picture opens in the editor with the clicked tool's title and tag.
        List selected = (List) result;
        if (selected.size() == 0) {
            return;
        }
        PictureFragment fragment = (PictureFragment) target;
        PictureEditActivity.goTo(fragment.getContext(), PictureFragment.getTitle(fragment),
                ((SelectMediaEntity) selected.get(0)).getPath(), PictureFragment.getViewTag(fragment));
    }
}
