/*
 * Shows documents in a list loaded in the background by DocLoadCallback and filtered by a fixed
 * set of MIME types. In edit mode a click toggles the row's selection; outside edit mode a click
 * does nothing. A long press outside edit mode highlights the row in the "background" group and
 * opens a DocumentationDialog. That dialog reports details, delete and dismiss back through this
 * fragment.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import dialogs.DocDialogListener;

import file.model.MediaFileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.dialog.DocumentationDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class DocManageFragment extends BaseManageFragment<MediaFileInfo> implements OnItemLongClickListener, DocDialogListener {
    /**
     * Key of a selection group bound to the clBg view, used only for the long-press highlight.
     */
    private final String mBackground = "background";

    public DocManageFragment() {
        super(ManageType.doc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_documentation;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.addEditExemptIds(R.id.ivSelectAll);
        mAdapter.addIdGroup(mBackground, R.id.clBg);
        mAdapter.setOnItemLongClickListener(this);
        mTitleView.setTitleText(R.string.text_doc_manage);
    }

    @Override
    public void initData() {
        getDocumentsData();
    }

    private void getDocumentsData() {
        // Plain text, PDF, and Word, Excel and PowerPoint files in both their older and their Open
        // XML forms. A type left off this list is not loaded.
        ArrayList<String> fileTypeList = new ArrayList<>();
        fileTypeList.add("text/plain");
        fileTypeList.add("application/pdf");
        fileTypeList.add("application/msword");
        fileTypeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        fileTypeList.add("application/vnd.ms-excel");
        fileTypeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        fileTypeList.add("application/vnd.ms-powerpoint");
        fileTypeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");

        RxUtil.create(new DocLoadCallback(this, fileTypeList));
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignored in edit mode, but returning true still consumes the long press.
        if (!mAdapter.getEditMode()) {
            mAdapter.selectSingle(mAdapter.selectionGroups.get(mBackground), position);
            DocumentationDialog documentationDialog = new DocumentationDialog(mContext, this);
            documentationDialog.setDocumentationBean(mAdapter.getItem(position));
            showAttachDialog(documentationDialog, position, R.id.clDocShow);
        }
        return true;
    }

    @Override
    public void onClickItem(StkBaseAdapter<MediaFileInfo> adapter, View view, int position) {
        if (adapter.getEditMode()) {
            mAdapter.toggleSelect(position);
        }
    }

    @Override
    public void onDetails(String path) {
        showDetails(path);
    }

    @Override
    public void onDocDelete(MediaFileInfo docInfo) {
        // Removes only the adapter row. Any file deletion is left to the dialog.
        mAdapter.remove(docInfo);
    }

    @Override
    public void onDismiss() {
        // Clears only the highlight group, so rows checked in edit mode stay selected.
        mAdapter.clearSelection(mAdapter.selectionGroups.get(mBackground));
    }
}
