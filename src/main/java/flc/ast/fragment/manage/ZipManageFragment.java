/*
 * Shows archive files, loaded by ZipLoadCallback with application/zip as the only MIME type, using
 * the document row layout. The end action opens the zip record screen instead of toggling edit
 * mode. Because of that, a long press always selects the single row and opens a ZipDialog, which
 * is given this fragment as its listener and a loading dialog. Dismissing the dialog clears the
 * selection.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import dialogs.ZipDialogListener;

import file.model.MediaFileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.activity.BaseManageActivity;
import flc.ast.dialog.ZipDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.LoadingDialog;

public class ZipManageFragment extends BaseManageFragment<MediaFileInfo> implements OnItemLongClickListener, ZipDialogListener {
    public ZipManageFragment() {
        super(ManageType.zip);
    }

    @Override
    public int getLayoutId() {
        // Shares the document row layout, which is why the popup anchors to R.id.clDocShow.
        return R.layout.item_documentation;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.setOnItemLongClickListener(this);
        mTitleView.setTitleText(R.string.text_zip_manage);
        mTitleView.setEndText(R.string.text_zip_record);
        mTitleView.setEndViewEnd(0);
    }

    @Override
    public void initData() {
        getZipData();
    }

    private void getZipData() {
        ArrayList<String> fileTypeList = new ArrayList<>();
        // Only this one MIME type is loaded, so archives reported under another type will not
        // appear.
        fileTypeList.add("application/zip");

        RxUtil.create(new ZipLoadCallback(this, fileTypeList));
    }

    @Override
    public void onClickItem(StkBaseAdapter<MediaFileInfo> adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.defaultSelectable = false;
        // Uses the plain selectedItems set with defaultSelectable off, the same as onDismiss.
        mAdapter.selectSingle(mAdapter.selectedItems, position);
        ZipDialog zipDialog = new ZipDialog(mContext);
        zipDialog.listener = this;
        zipDialog.loadingDialog = new LoadingDialog(zipDialog.getContext());
        zipDialog.setDocumentationBean(mAdapter.getItem(position));
        showAttachDialog(zipDialog, position, R.id.clDocShow);
        return true;
    }

    @Override
    public void onDocDelete(MediaFileInfo docInfo) {
        mAdapter.remove(docInfo);
    }

    @Override
    public void onDetails(String path) {
        showDetails(path);
    }

    @Override
    public void onDismiss() {
        mAdapter.defaultSelectable = false;
        mAdapter.clearSelection(mAdapter.selectedItems);
    }

    /**
     * Overrides the base edit toggle, so this screen never enters edit mode through the title bar.
     */
    @Override
    public void onClickEnd() {
        BaseManageActivity.goTo(mContext, ZipRecordFragment.class);
    }
}
