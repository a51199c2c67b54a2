/*
 * Lists files the app has saved, either converted videos or edited pictures, depending on the
 * media type it was created with. Each resume rereads the folder, sorts the files, packs display
 * data into FileMeta objects and hands them to the adapter. In normal mode a tap opens the file's
 * details. In edit mode taps toggle selection, and the ListOperationListener methods share, select
 * all or delete the selected files.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.StkFragment.Decoration;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.StkFragment.StkBaseListFragment;
import flc.ast.activity.AlbumDetailsActivity;

import file.model.FileMeta;

import support.FileSortComparator;
import support.ListOperationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import share.ShareImagesTask;
import share.VideoShareHelper;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class HistoryFragment extends StkBaseListFragment<FileMeta>
    implements ListOperationListener {

    /**
     * Null after recreation until isVideo restores it from the arguments.
     */
    private MediaType.Type mType;

    public HistoryFragment() {
    }

    public HistoryFragment(MediaType.Type type) {
        mType = type;
        // Kept as an argument too, so a fragment recreated through the no-argument constructor
        // gets its type back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        setArguments(bundle);
    }

    /**
     * 是否是视频历史记录
     */
    private boolean isVideo() {
        // Restores the type from the arguments on first use; any type other than VIDEO is treated
        // as pictures.
        if (mType == null && getArguments() != null) {
            mType = (MediaType.Type) getArguments().getSerializable("type");
        }
        return mType == MediaType.Type.VIDEO;
    }

    @Override
    public int getLayoutId() {
        return isVideo() ? R.layout.item_history_video : R.layout.item_history_picture;
    }

    @Override
    public Decoration getDecoration() {
        return new Decoration(3, 9, 17);
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter.setEmptyView(R.layout.layout_empty_data);
        mAdapter.addEditExemptIds(R.id.clContent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItem(StkBaseAdapter<FileMeta> adapter, View v, int pos) {
        // In edit mode a tap only toggles selection.
        if (isEdit()) {
            adapter.toggleSelect(pos);
        } else {
            SelectMediaEntity mediaEntity = new SelectMediaEntity();
            FileMeta fileMeta = adapter.getItem(pos);
            // FileMeta fields are used by role: extension holds the full path, filePath the size
            // label without decimals, mimeType the mm:ss duration.
            mediaEntity.setPath(fileMeta.extension);
            mediaEntity.setType(mType);
            File sourceFile = FileUtils.getFileByPath(fileMeta.extension);
            // lastModified is in milliseconds and the entity takes whole seconds as an int. A
            // missing file gives -1 / 1000, which is 0 in integer division.
            mediaEntity.setDateAdded((int) ((sourceFile == null ? -1 : sourceFile.lastModified()) / 1000));
            mediaEntity.setMediaName(fileMeta.name);
            // The size is read again from the file instead of from the trimmed label.
            mediaEntity.setSize(FileUtils.getLength(fileMeta.extension));
            AlbumDetailsActivity.goTo(mContext, mediaEntity);
        }
    }

    private void getData() {
        String extSave = PathUtils.getFilesPathExternalFirst();
        // Videos are read from format_conversion and pictures from image_editing, both under the
        // external-first files path.
        if (isVideo()) {
            extSave = extSave + "/format_conversion";
        } else {
            extSave = extSave + "/image_editing";
        }
        // Only the folder's direct children are listed, not subfolders.
        List<File> fileList = FileUtils.listFilesInDir(FileUtils.getFileByPath(extSave), false);
        List<FileMeta> fileMetas = new ArrayList<>();
        // Sorted before the list is built, so adapter order follows FileSortComparator(0).
        Collections.sort(fileList, new FileSortComparator(0));
        for (File file : fileList) {
            FileMeta fileMeta = new FileMeta();
            fileMeta.name = file == null ? "" : FileUtils.getFileName(file.getAbsolutePath());
            String size = FileUtils.getSize(file);
            // Drop everything from the first dot up to the next letter
            if (size.contains(".")) {
                int dotIndex = size.indexOf('.');
                // Example: "12.345MB" has its dot at 2, and end skips "345" to stop at "M",
                // giving "12MB".
                int end = dotIndex + 1;
                while (end < size.length() && !Character.isLetter(size.charAt(end))) {
                    end++;
                }
                size = size.substring(0, dotIndex) + size.substring(end);
            }
            fileMeta.filePath = size;
            // Duration is read for every file, pictures included, and stored as mm:ss text.
            long duration = MediaUtil.getDuration(file.getPath());
            fileMeta.mimeType = TimeUtil.getMmss(duration);
            fileMeta.extension = file.getPath();
            fileMetas.add(fileMeta);
        }
        // Replaces the whole adapter list.
        mAdapter.setList(fileMetas);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Marks every valid row by putting its index and item into selectedItems, then redraws each
     * row.
     */
    @Override
    public void onSelectAll() {
        StkBaseAdapter<FileMeta> adapter = mAdapter;
        adapter.defaultSelectable = false;
        SparseArray selected = adapter.selectedItems;
        for (int i = 0; i < adapter.getValidData().size(); i++) {
            selected.put(i, adapter.getItem(i));
            adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onShare() {
        // With nothing selected, shows a toast and shares nothing.
        if (mAdapter.selectedItems.size() == 0) {
            ToastUtils.showShort(R.string.text_select_share_file);
            return;
        }
        // Collects the full paths held in extension.
        LinkedList<String> paths = mAdapter.getSelectedItems()
            .stream()
            .map(meta -> meta.extension)
            .collect(Collectors.toCollection(LinkedList::new));
        if (isVideo()) {
            VideoShareHelper.shareVideos(mContext, paths);
        } else {
            if (paths.size() == 1) {
                IntentUtil.shareImage(mContext, "", paths.get(0));
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                RxUtil.create(new ShareImagesTask(paths, intent, mContext));
            }
        }
    }

    /**
     * Returns false with a toast when nothing is selected, so the caller knows not to show the
     * delete prompt.
     */
    @Override
    public boolean onShowDeleteDialog() {
        if (mAdapter.getSelectedItems().size() == 0) {
            ToastUtils.showShort(R.string.text_select_delete_file);
            return false;
        }
        return true;
    }

    @Override
    public void onDelete() {
        // Deletes each selected file from disk, then rereads the folder so the list matches what
        // remains.
        for (FileMeta selectedItem : mAdapter.getSelectedItems()) {
            FileUtils.delete(selectedItem.extension);
        }
        getData();
    }
}
