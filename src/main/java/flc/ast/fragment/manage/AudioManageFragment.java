/*
 * Shows the audio list. It first requests the audio permission; the permission callback starts the
 * background load through AudioLoadCallback. In edit mode a click toggles the row's selection;
 * otherwise it opens the details screen. A long press outside edit mode highlights the row in the
 * "background" group and opens an AudioDialog. That dialog reports delete, rename, details and
 * dismiss back through this fragment. The list reloads on every resume after the first.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import dialogs.AudioDialogListener;

import file.model.StringFileInfo;

import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.activity.AudioDetailsActivity;
import flc.ast.dialog.AudioDialog;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AudioManageFragment extends BaseManageFragment<StringFileInfo> implements OnItemLongClickListener, AudioDialogListener {
    /**
     * Key of a selection group tied to the audioBg view. It keeps the long-press highlight apart
     * from the edit-mode selection.
     */
    private final String mBackground = "background";
    /**
     * The first resume follows initData, which already triggers a load, so that resume is skipped.
     * Later resumes, such as returning from the details screen, reload the list.
     */
    private boolean isTheFirst = true;

    public AudioManageFragment() {
        super(ManageType.audio);
    }

    // Lets helper classes in this package reload the audio list.
    public static void requestAudioData(AudioManageFragment fragment) {
        fragment.getAudioData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_audio;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.addEditExemptIds(R.id.ivAudioSelect);
        mAdapter.addIdGroup(mBackground, R.id.audioBg);
        mAdapter.setOnItemLongClickListener(this);
        mTitleView.setTitleText(R.string.text_audio_manage);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.text_media_permission))
            .callback(new AudioPermissionCallback(this))
            .request();
    }

    private void getAudioData() {
        RxUtil.create(new AudioLoadCallback(this));
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a long press does nothing but still returns true, so the event is consumed
        // and no click follows.
        if (!mAdapter.getEditMode()) {
            mAdapter.selectSingle(mAdapter.selectionGroups.get(mBackground), position);
            AudioDialog audioDialog = new AudioDialog(mContext, this);
            audioDialog.setAudioBean(mAdapter.getItem(position));
            showAttachDialog(audioDialog, position, R.id.ivAudioMore);
        }
        return true;
    }

    @Override
    public void onClickItem(StkBaseAdapter<StringFileInfo> adapter, View view, int position) {
        if (adapter.getEditMode()) {
            mAdapter.toggleSelect(position);
        } else {
            AudioDetailsActivity.goTo(mContext, adapter.getItem(position));
        }
    }

    @Override
    public void onDetails(String path) {
        showDetails(path);
    }

    @Override
    public void onAudioDelete(StringFileInfo audioInfo) {
        mAdapter.remove(audioInfo);
    }

    @Override
    public void onAudioRename(StringFileInfo audioInfo) {
        // The renamed item is the same object held by the adapter, so finding its position and
        // rebinding that row is enough to show the new name.
        int position = mAdapter.getItemPosition(audioInfo);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDismiss() {
        // Clears only the highlight group, leaving any edit-mode selection untouched.
        mAdapter.clearSelection(mAdapter.selectionGroups.get(mBackground));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isTheFirst) {
            getAudioData();
        }
        isTheFirst = false;
    }
}
