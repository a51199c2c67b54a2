/*
 * Shows a list of AppFileInfo rows loaded in the background by AppLoadCallback, with a loading
 * dialog shown first. A long press selects that single row and opens an AppDialog anchored to the
 * row's more icon. The dialog is given this fragment plus its own export-reminder and loading
 * dialogs. When it closes, onDismiss clears the selection. The title bar's end action opens the
 * export history screen instead of toggling edit mode.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import dialogs.AppDialogListener;

import file.model.AppFileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.activity.BaseManageActivity;
import flc.ast.dialog.AppDialog;
import flc.ast.dialog.ExportReminderDialog;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.LoadingDialog;

public class AppManageFragment extends BaseManageFragment<AppFileInfo> implements AppDialogListener, OnItemLongClickListener {
    public AppManageFragment() {
        super(ManageType.app);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_app;
    }

    @Override
    public void initView() {
        super.initView();
        mTitleView.setTitleText(R.string.text_app_manage);
        mTitleView.setEndViewStart(0);
        mTitleView.setEndText(R.string.text_ex_history);

        mAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog is shown before the background load is scheduled.
        showDialog(getString(R.string.loading));
        RxUtil.create(new AppLoadCallback(this));
    }

    @Override
    public void onClickItem(StkBaseAdapter<AppFileInfo> adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Selection uses the adapter's plain selectedItems set, with defaultSelectable switched
        // off first. onDismiss repeats the same step before clearing.
        mAdapter.defaultSelectable = false;
        mAdapter.selectSingle(mAdapter.selectedItems, position);
        AppDialog appDialog = new AppDialog(mContext);
        appDialog.appManageFragment = this;
        appDialog.exportReminderDialog = new ExportReminderDialog(appDialog.getContext(), appDialog);
        (appDialog.loadingDialog = new LoadingDialog(appDialog.getContext())).setCanceledOnTouchOutside(true);
        appDialog.setAppBean(mAdapter.getItem(position));
        showAttachDialog(appDialog, position, R.id.ivAppMore);
        return true;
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
        BaseManageActivity.goTo(mContext, AppRecordFragment.class);
    }
}
