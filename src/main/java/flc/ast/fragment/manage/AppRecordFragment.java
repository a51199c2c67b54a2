/*
 * Shows the export history. initData builds one AeExportFileInfo for each record held by
 * AeExporter, synchronously, with a readable size and a day-level date. A long press selects the
 * row and opens an AppRecordDialog, which is given a DeleteDialog and this fragment. The dialog
 * can then call onDelete to drop the row, and onDismiss clears the selection. The fragment reuses
 * ManageType.app, so it shares the app list's permission text and delete prompt.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import file.model.AeExportFileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.dialog.AppRecordDialog;
import flc.ast.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

public class AppRecordFragment extends BaseManageFragment<AeExportFileInfo> implements OnItemLongClickListener {
    public AppRecordFragment() {
        super(ManageType.app);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_app_record;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.setOnItemLongClickListener(this);
        mTitleView.setTitleText(R.string.text_ex_history);
        // The end text and end icon are cleared, which leaves the title bar with no end action on
        // this screen.
        mTitleView.setEndText("");
        mTitleView.setEndViewEnd(0);
    }

    @Override
    public void initData() {
        List<AeExportFileInfo> list = new ArrayList<>();
        for (AeExportInfo exportInfo : AeExporter.getInstance().getExportInfos()) {
            // The export file path becomes the row's path. The original record is also attached so
            // the dialog can reach every field.
            AeExportFileInfo fileInfo = new AeExportFileInfo(exportInfo.exportFilePath);
            fileInfo.exportInfo = exportInfo;
            fileInfo.packageName = exportInfo.packageName;
            fileInfo.fileName = exportInfo.appName;
            fileInfo.versionName = exportInfo.versionName;
            // Precision 2 keeps two decimals in the chosen unit, so 1536 bytes formats as 1.50KB.
            fileInfo.sizeText = ConvertUtils.byte2FitMemorySize(exportInfo.fileSize, 2);
            // The pattern keeps year, month and day only, so the time of day is dropped.
            fileInfo.exportDate = TimeUtil.timeByPattern(exportInfo.exportTime, "yyyy/MM/dd");
            list.add(fileInfo);
        }
        mAdapter.setList(list);
    }

    /**
     * Removes only the adapter row. Nothing on disk is touched here.
     */
    public void onDelete(AeExportFileInfo fileInfo) {
        mAdapter.remove(fileInfo);
    }

    public void onDismiss() {
        mAdapter.defaultSelectable = false;
        mAdapter.clearSelection(mAdapter.selectedItems);
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.defaultSelectable = false;
        mAdapter.selectSingle(mAdapter.selectedItems, position);
        AppRecordDialog appRecordDialog = new AppRecordDialog(mContext);
        appRecordDialog.deleteDialog = new DeleteDialog(appRecordDialog.getContext(), appRecordDialog);
        appRecordDialog.appRecordFragment = this;
        // The row's item is handed to the dialog before it is shown, so the dialog acts on the
        // long-pressed record.
        appRecordDialog.setAeExportInfo(mAdapter.getItem(position));
        showAttachDialog(appRecordDialog, position, R.id.ivAppRecordMore);
        return true;
    }

    @Override
    public void onClickItem(StkBaseAdapter<AeExportFileInfo> adapter, View view, int position) {
    }
}
