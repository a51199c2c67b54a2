/*
 * Lists the files in the app's "appDecompression" folder and lets the user act on them. initData
 * reads that folder on the calling thread and sets the rows on the adapter. A plain click toggles
 * selection only in edit mode. A long click outside edit mode highlights one row in the
 * "background" selection group and opens a DocumentationDialog attached to that row. The dialog's
 * callbacks remove a row, show details, or clear the highlight when it closes.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import dialogs.DocDialogListener;
import file.model.MediaFileInfo;
import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.dialog.DocumentationDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;

public class ZipRecordFragment extends BaseManageFragment<MediaFileInfo> implements OnItemLongClickListener, DocDialogListener {

    /**
     * Key of the selection group that holds the highlighted row background (clBg).
     */
    private final String mBackground = "background";

    public ZipRecordFragment() {
        super(ManageType.zip);
    }

    @Override
    public void initData() {
        getDecompressData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_documentation;
    }

    @Override
    public void initView() {
        super.initView();
        // Presumably keeps the select-all control working in edit mode; registered together with
        // the clBg group before the long-click listener.
        mAdapter.addEditExemptIds(R.id.ivSelectAll);
        mAdapter.addIdGroup(mBackground, R.id.clBg);
        mAdapter.setOnItemLongClickListener(this);

        mTitleView.setTitleText(R.string.text_unzip_files);
    }

    @Override
    public void onClickItem(StkBaseAdapter<MediaFileInfo> adapter, View view, int position) {
        // Outside edit mode a click does nothing here; actions come from the long-click dialog.
        if (adapter.getEditMode()) {
            mAdapter.toggleSelect(position);
        }
    }
    @Override
    public void onDocDelete(MediaFileInfo docInfo) {
        // Only the row is removed from the adapter; the file is not touched here.
        mAdapter.remove(docInfo);
    }

    @Override
    public void onDetails(String path) {
        showDetails(path);
    }

    @Override
    public void onDismiss() {
        // Clears the row highlight set in onItemLongClick once the dialog closes.
        mAdapter.clearSelection(mAdapter.selectionGroups.get(mBackground));
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!mAdapter.getEditMode()) {
            // Only one row is highlighted at a time, and it stays highlighted until onDismiss
            // clears the group.
            mAdapter.selectSingle(mAdapter.selectionGroups.get(mBackground), position);
            DocumentationDialog documentationDialog = new DocumentationDialog(mContext, this);
            documentationDialog.setDocumentationBean(mAdapter.getItem(position));
            showAttachDialog(documentationDialog, position, R.id.clDocShow);
        }
        // Always returns true, so the long click is consumed even in edit mode, where nothing
        // happens.
        return true;
    }

    private void getDecompressData() {
        List<MediaInfo> infoList = new ArrayList<>();
        File appRoot = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/appDecompression");
        // false lists only the folder's direct entries, not those in subfolders.
        List<File> fileList = FileUtils.listFilesInDir(appRoot, false);
        for (File file : fileList) {
            // lastModified is in milliseconds, MediaInfo expects seconds
            infoList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
        }
        List<MediaFileInfo> infos = new ArrayList<>();
        for (MediaInfo mediaInfo : infoList) {
            infos.add(new MediaFileInfo(mediaInfo));
        }
        mAdapter.setList(infos);
    }

}
