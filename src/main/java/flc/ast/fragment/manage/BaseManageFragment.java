/*
 * Serves as the shared base for the manage list screens, each configured by one ManageType. The
 * title bar's end action toggles edit mode and keeps the activity's bottom bar in step. Delete
 * waits for the manage-external-storage permission. Share sends the selected paths, select-all
 * fills the selection, and two helpers show an anchored popup and a file details dialog.
 * Subclasses supply the row layout, the data load and item handling, and some override onClickEnd
 * to navigate instead.
 */
package flc.ast.fragment.manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lxj.xpopup.core.AttachPopupView;

import file.model.FileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseListFragment;
import flc.ast.activity.BaseManageActivity;
import flc.ast.dialog.FileInformationDialog;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import listener.ManageListener;
import share.MultiShareTask;
import share.ShareUtils;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseManageFragment<T extends FileInfo> extends StkBaseListFragment<T> implements ManageListener {
    /**
     * Fixed at construction. It chooses the permission description, the delete prompt text and the
     * share path.
     */
    private ManageType mType;
    protected BaseManageActivity mBaseManageActivity;

    public BaseManageFragment(ManageType manageType) {
        mType = manageType;
    }

    // Gives helper classes in this package access to the manage type.
    public static ManageType getManageType(BaseManageFragment fragment) {
        return fragment.mType;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.setEmptyView(R.layout.tk_data_empty_item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in the constructor because the host activity is not attached until
        // now. The cast assumes a BaseManageActivity host.
        mBaseManageActivity = (BaseManageActivity) mActivity;
    }

    public void onClickEnd() {
        // The returned value is the new mode. For example, true shows the delete icon with
        // text_edit11, and false shows the selected icon with text_all.
        boolean resultEditMode = toggleEditMode();
        ((BaseManageActivity) mActivity).toggleBottom(resultEditMode);
        if (resultEditMode) {
            mTitleView.setEndViewStart(R.drawable.delete);
            mTitleView.setEndText(R.string.text_edit11);
        } else {
            mTitleView.setEndViewStart(R.drawable.ic_common_selected);
            mTitleView.setEndText(R.string.text_all);
        }
    }

    @Override
    public void onDelete() {
        // The loading dialog appears before the permission request. DeletePermissionCallback
        // carries on with the delete after the request is answered.
        showDialog(getString(R.string.loading));
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(mType.permissionDescRes))
                .callback(new DeletePermissionCallback(this)).request();
    }

    @Override
    public void onShare() {
        if (mAdapter.getSelectedItems().size() == 0) {
            ToastUtils.showShort(R.string.text_no_selected);
            return;
        }
        List<String> paths = new LinkedList<>();
        for (T fileInfo : mAdapter.getSelectedItems()) {
            paths.add(fileInfo.path);
        }

        // The first ManageType constant always shares through ShareUtils.shareFiles, whatever the
        // count. Every other type splits on one file versus several.
        if (mType.ordinal() == 0) {
            ShareUtils.shareFiles(mContext, paths);
        } else {
            if (paths.size() == 1) {
                File file = FileUtils.getFileByPath(paths.get(0));
                // A path that no longer resolves to an existing file ends the share silently.
                if (file == null || !file.exists()) {
                    return;
                }
                Uri uri = UriUtils.file2Uri(file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                String extension = FileUtils.getFileExtension(file.getPath());
                String mimeType = "*/*";
                switch (extension.toLowerCase()) {
                    case "mp3":
                    case "wav":
                    case "aac":
                        mimeType = "audio/*";
                        break;
                    case "mp4":
                    case "avi":
                    case "mkv":
                        mimeType = "video/*";
                        break;
                    case "jpg":
                    case "jpeg":
                    case "png":
                        mimeType = "image/*";
                        break;
                    case "pdf":
                        mimeType = "application/pdf";
                        break;
                    case "doc":
                    case "docx":
                        mimeType = "application/msword";
                        break;
                    case "xls":
                    case "xlsx":
                        mimeType = "application/vnd.ms-excel";
                        break;
                    case "ppt":
                        mimeType = "application/vnd.ms-powerpoint";
                        break;
                    case "txt":
                        mimeType = "text/plain";
                        break;
                }
                shareIntent.setType(mimeType);
                mContext.startActivity(Intent.createChooser(shareIntent, "Share to"));
            } else {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("*/*");
                // Several files are handed to MultiShareTask, which runs through RxUtil with the
                // prepared ACTION_SEND_MULTIPLE intent.
                RxUtil.create(new MultiShareTask(paths, shareIntent, mContext));
            }
        }
    }

    /**
     * Gives the delete prompt string resource for this screen's type.
     */
    public int getStrPrompt() {
        return mType.deletePromptRes;
    }

    @Override
    public void onSelectAll() {
        mAdapter.defaultSelectable = false;
        SparseArray<T> selectedItems = mAdapter.selectedItems;
        // Each valid index is stored and its row rebound, so three items become keys 0, 1 and 2.
        // Existing entries with those keys are overwritten, not duplicated.
        for (int i = 0; i < mAdapter.getValidData().size(); i++) {
            selectedItems.put(i, mAdapter.getItem(i));
            mAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public boolean onShowDeleteDialog() {
        // Returning false stops the delete dialog and shows a toast when nothing is selected.
        if (mAdapter.getSelectedItems().size() == 0) {
            ToastUtils.showShort(R.string.text_no_selected11);
            return false;
        }
        return true;
    }

    public void showAttachDialog(AttachPopupView attachDialog, int position, @IdRes int viewId) {
        // Posting to the RecyclerView defers the popup until after the pending layout pass, so the
        // row at the given position can serve as the anchor.
        mDataBinding.recyclerView.post(new PopupRunnable(this, position, viewId, attachDialog));
    }

    public void showDetails(String path) {
        FileInformationDialog fileInformationDialog = new FileInformationDialog(mContext);
        fileInformationDialog.setCurrentFile(path);
        fileInformationDialog.show();
    }
}
