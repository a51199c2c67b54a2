/*
 * Lists the device's photos or videos in a three-column grid, grouped under date header rows, with
 * a header pinned at the top while scrolling. The mode comes from the "type" extra in onCreate.
 * initData starts a permission request through AlbumManagePermissionCallback. getData runs
 * AlbumLoadCallback through RxUtil, and onResume calls it on every resume after the first. The
 * title end button toggles edit mode, which shows the operation bar and select-all. In edit mode a
 * tap selects an item; otherwise it opens AlbumDetailsActivity. Share and delete work on the
 * adapter's selected items.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FileManageAdapter;
import flc.ast.databinding.ActivityAlbumManageBinding;
import flc.ast.fragment.OperationFragment;
import flc.ast.utils.StickyItemDecoration;
import flc.ast.view.StickyHeadContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import listener.OperationListener;

import media.MediaType2;

import file.model.SelectedMedia;

import share.ShareVideosTask;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumManageActivity extends BaseAc<ActivityAlbumManageBinding> implements OperationListener {

    /**
     * Only PHOTO is checked directly; any other value is handled as video.
     */
    protected MediaType2 mMode;
    protected FileManageAdapter mFileManageAdapter;
    
    protected StickyItemDecoration mStickyItemDecoration;
    
    /**
     * The first onResume is skipped, since the first load goes through the permission request
     * started in initData.
     */
    private boolean isTheFirst = true;

    private void getPermission() {
        // The tip stays empty when the mode is neither PHOTO nor VIDEO.
        String tip = "";
        if (isPhoto()) {
            tip = getString(R.string.read_photo_permission);
        } else {
            if (mMode == MediaType2.VIDEO) {
                tip = getString(R.string.read_video_permission);
            }
        }
        // The same permission string is requested for both media types; only the description shown
        // to the user differs.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(tip)
            .callback(new AlbumManagePermissionCallback(this))
            .request();
    }

    public static void goTo(Context context, MediaType2 mode) {
        Intent intent = new Intent(context, AlbumManageActivity.class);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    // Pins the current date header at the top of the grid while scrolling
    private void setStickHead() {
        StickyHeadContainer headContainer = mDataBinding.stickyHeadContainer;
        int type = FileManageAdapter.SELECT_ADAPTER_HEAD;
        // headerViewType must equal the adapter's header view type so the decoration can tell
        // header rows from media rows.
        StickyItemDecoration decoration = new StickyItemDecoration();
        decoration.stickyEnabled = true;
        decoration.headContainer = headContainer;
        decoration.headerViewType = type;
        mStickyItemDecoration = decoration;
        decoration.listener = new MultiResultCallback(headContainer);
        headContainer.setDataCallback(new MultiResultCallback(this));
        mDataBinding.recyclerView.addItemDecoration(decoration);
    }

    public void getData() {
        RxUtil.create(new AlbumLoadCallback(this));
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.statView5);

        mFileManageAdapter = new FileManageAdapter(3);

        // The layout manager and the adapter both receive 3.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.setAdapter(mFileManageAdapter);
        // Item clicks and child clicks both come to this activity. onItemClickCallback tells a
        // header's select-all tap apart by its view id.
        mFileManageAdapter.addChildClickViewIds(R.id.layoutSelectAll);
        mFileManageAdapter.setOnItemChildClickListener(this);
        mFileManageAdapter.setOnItemClickListener(this);
        OperationFragment fragment = new OperationFragment();
        fragment.setListening(this);
        // The pinned copy of the header is clicked through a plain listener, so onClickCallback
        // has to supply the group's position itself.
        mDataBinding.selectHead.layoutSelectAll.setOnClickListener(this);
        FragmentUtils.add(getSupportFragmentManager(), fragment, mDataBinding.operationContainer.getId());
        if (isPhoto()) {
            mTitle.setTitleText(R.string.album_photo_title);
            fragment.setStrPrompt(R.string.text_delete_picture_tips);
        } else {
            fragment.setStrPrompt(R.string.text_delete_video_tips);
            mTitle.setTitleText(R.string.album_video_title);
        }
        
        // The empty view takes the grid's place while the adapter has no items.
        mFileManageAdapter.setEmptyView(R.layout.layout_empty_data);
        setStickHead();
    }

    public boolean isPhoto() {
        return mMode == MediaType2.PHOTO;
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.layoutSelectAll) {
            // The pinned header has no adapter position of its own. The position of the last
            // header pinned stands in, so select-all acts on the group whose header is pinned.
            int lastPosition = mDataBinding.stickyHeadContainer.getLastStickyHeadPosition();
            mFileManageAdapter.setSelectAll(lastPosition);
        }
    }

    @Override
    public void onClickEnd() {
        // toggleEditMode returns the new state. The title button then offers the way back: cancel
        // while editing, edit otherwise.
        boolean editMode = mFileManageAdapter.toggleEditMode();
        if (editMode) {
            mTitle.setEndViewStart(R.drawable.ic_album_cancel);
            mTitle.setEndText(R.string.album_cancel);
            mDataBinding.operationContainer.setVisibility(View.VISIBLE);
            mDataBinding.selectHead.layoutSelectAll.setVisibility(View.VISIBLE);
        } else {
            mTitle.setEndViewStart(R.drawable.ic_album_edit);
            mTitle.setEndText(R.string.album_edit);
            mDataBinding.operationContainer.setVisibility(View.GONE);
            mDataBinding.selectHead.layoutSelectAll.setVisibility(View.GONE);
        }
    }

    @Override
    public int onCreate() {
        mMode = (MediaType2) getIntent().getSerializableExtra("type");
        return R.layout.activity_album_manage;
    }

    @Override
    public void onDelete() {
        String tip = "";
        if (isPhoto()) {
            tip = getString(R.string.delete_photo_permission);
        } else {
            tip = getString(R.string.delete_video_permission);
        }
        // The loading dialog appears before the storage-management permission request. The
        // deletion is handled by AlbumDeletePermissionCallback.
        showDialog(getString(R.string.text_loading));
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(tip)
            .callback(new AlbumDeletePermissionCallback(this))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A header's select-all arrives here as a child click and selects that header's group by
        // its position.
        if (view.getId() == R.id.layoutSelectAll) {
            mFileManageAdapter.setSelectAll(position);
            return;
        }
        int itemType = adapter.getItemViewType(position);
        // Header rows ignore taps in both modes.
        if (itemType == FileManageAdapter.SELECT_ADAPTER_HEAD) {
            return;
        }
        if (mFileManageAdapter.isEdit()) {
            mFileManageAdapter.setSelect(position);
        } else {
            // Every row that is not a header is a SelectedMedia here, and its wrapped media entity
            // is what the details screen receives.
            SelectedMedia selectedMedia = (SelectedMedia) mFileManageAdapter.getItem(position);
            AlbumDetailsActivity.goTo(mContext, selectedMedia.media);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on return picks up items deleted on the details screen.
        if (!isTheFirst) {
            getData();
        }
        isTheFirst = false;
    }

    @Override
    public void onSelectAll() {
        showDialog(getString(R.string.text_loading));
        // Select-all runs through RxUtil with the loading dialog shown.
        RxUtil.create(new AlbumSelectAllCallback(this));
    }

    @Override
    public void onShare() {
        // With nothing selected, a toast appears and nothing is shared.
        if (mFileManageAdapter.getSelectData().size() == 0) {
            ToastUtils.showShort(R.string.text_select_share_file);
            return;
        }
        LinkedList<String> selectList = new LinkedList<>();
        for (SelectMediaEntity data : mFileManageAdapter.getSelectData()) {
            selectList.add(data.getPath());
        }
        if (isPhoto()) {
            ArrayList<File> files = new ArrayList<>();
            for (String path : selectList) {
                File file = FileUtils.getFileByPath(path);
                if (file != null) {
                    files.add(file);
                }
            }

            ArrayList<Uri> uris = new ArrayList<>();
            for (File f : files) {
                Uri uri = UriUtils.file2Uri(f);
                if (uri != null) {
                    uris.add(uri);
                }
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            sharingIntent.setType("image/*");
            // FLAG_ACTIVITY_NEW_TASK is set on the chooser intent.
            startActivity(Intent.createChooser(sharingIntent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // One video uses the single-file share. Two or more are passed to ShareVideosTask,
            // which runs through RxUtil with the multi-send video intent.
            if (selectList.size() == 1) {
                IntentUtil.shareVideo(mContext, selectList.get(0));
                return;
            }
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            RxUtil.create(new ShareVideosTask(selectList, intent, mContext));
        }
    }

    @Override
    public boolean onShowDeleteDialog() {
        // Returning false with a toast means the delete step goes no further when nothing is
        // selected.
        if (mFileManageAdapter.getSelectData().size() == 0) {
            ToastUtils.showShort(R.string.text_select_delete_file);
            return false;
        }
        return true;
    }
}
