/*
 * Home page for file management. It shows internal storage usage and starts background scans for
 * pictures, videos, audio, documents and zip files whenever the page resumes, each only when its
 * permission is already granted. Taps on the category tiles open the album or management screens.
 * Documents and zips first request all-files access, and ManageAccessCallback receives the
 * fragment class to open.
 */
package flc.ast.fragment;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;

import flc.ast.R;
import flc.ast.activity.AlbumManageActivity;
import flc.ast.activity.BaseManageActivity;
import flc.ast.databinding.FragmentFileManagementBinding;
import flc.ast.fragment.manage.AppManageFragment;
import flc.ast.fragment.manage.AudioManageFragment;
import flc.ast.fragment.manage.BaseManageFragment;
import flc.ast.fragment.manage.DocManageFragment;
import flc.ast.fragment.manage.ZipManageFragment;

import media.MediaType2;

import support.ManageAccessCallback;
import support.PicScanTask;
import support.VideoScanTask;
import support.AudioScanTask;
import support.DocScanTask;
import support.AppSizeTask;
import support.ZipScanTask;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileManagementFragment extends BaseNoModelFragment<FragmentFileManagementBinding> {

    /**
     * Internal storage stats read once in initView and reused by the GB helpers, so those helpers
     * must not run before initView.
     */
    private StatFs mIntStatFs;

    @Override
    public int onCreate() {
        return R.layout.fragment_file_management;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.setListener(this);
        mIntStatFs = StorageUtil.getInternalMemory();
        String totalSize = StorageUtil.getTotalMemorySize(mContext, mIntStatFs);
        String availableSize = StorageUtil.getAvailableMemorySize(mContext, mIntStatFs);
        String usedSize = getUsedMemorySize(mContext, mIntStatFs);
        // The storage text lists used, then free, then total space, each as a formatted size
        // string.
        mDataBinding.tvStorageInfo.setText(getString(R.string.storage_info, usedSize, availableSize, totalSize));
        // The progress bar works in whole gigabytes. Example: 64 GB total with 20.7 GB used gives
        // max 64 and progress 20. The percent is then 20 / 64 * 100 = 31.25.
        mDataBinding.pbStorage.setMax(getTotalMemorySizeInGB());
        mDataBinding.pbStorage.setProgress(getUsedMemorySizeInGB());
        // Shown as total first, then used.
        mDataBinding.tvStorageSize.setText(totalSize + "/" + usedSize);
        mDataBinding.tvPercent.setText(getString(R.string.storage_percent, (float) getUsedMemorySizeInGB() / getTotalMemorySizeInGB() * 100.0f));
    }

    /**
     * Multiplies in long so large disks do not overflow int, then divides by 1024^3 and truncates,
     * so sizes under 1 GB give 0.
     */
    private int getTotalMemorySizeInGB() {
        long totalBlocks = mIntStatFs.getBlockCountLong();
        long blockSize = mIntStatFs.getBlockSizeLong();
        return (int) ((totalBlocks * blockSize) / (1024 * 1024 * 1024));
    }

    /**
     * Counts as used every block not available to the app, so space reserved by the system also
     * counts as used.
     */
    private int getUsedMemorySizeInGB() {
        long totalBlocks = mIntStatFs.getBlockCountLong();
        long blockSize = mIntStatFs.getBlockSizeLong();
        long freeBlocks = mIntStatFs.getAvailableBlocksLong();
        long usedBlocks = totalBlocks - freeBlocks;
        return (int) ((usedBlocks * blockSize) / (1024 * 1024 * 1024));
    }

    /**
     * Same used-block calculation as getUsedMemorySizeInGB, but it returns a readable size from
     * Formatter instead of whole gigabytes.
     */
    public static String getUsedMemorySize(Context context, StatFs statFs) {
        long totalBlocks = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        long freeBlocks = statFs.getAvailableBlocksLong();
        long usedBlocks = totalBlocks - freeBlocks;
        return Formatter.formatFileSize(context, usedBlocks * blockSize);
    }

    /**
     * Documents are matched by MIME type. The list covers plain text, PDF, and both the old and
     * new Word, Excel and PowerPoint types.
     */
    private void getDocumentsData() {
        List<String> mimeTypeList = new ArrayList<>();
        // Text, PDF and Word
        mimeTypeList.add("text/plain");
        mimeTypeList.add("application/pdf");
        mimeTypeList.add("application/msword");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // Excel
        mimeTypeList.add("application/vnd.ms-excel");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // PowerPoint
        mimeTypeList.add("application/vnd.ms-powerpoint");
        mimeTypeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        RxUtil.create(new DocScanTask(this, mimeTypeList));
    }

    /**
     * Zip archives are matched only by the application/zip MIME type.
     */
    private void getZipData() {
        List<String> mimeTypeList = new ArrayList<>();
        mimeTypeList.add("application/zip");
        RxUtil.create(new ZipScanTask(this, mimeTypeList));
    }

    private void getPicData() {
        RxUtil.create(new PicScanTask(this));
    }

    private void getAudioData() {
        RxUtil.create(new AudioScanTask(this));
    }

    private void getVideoData() {
        RxUtil.create(new VideoScanTask(this));
    }

    /**
     * Requests all-files access with an explanation string. ManageAccessCallback carries both this
     * fragment and the target class.
     */
    private void goTo(Class<? extends BaseManageFragment> cls) {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.manage_storage_permission_desc))
            .callback(new ManageAccessCallback(this, cls))
            .request();
    }

    @Override
    public void onClickCallback(View v) {
        // Lets the base class handle the click first.
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.clDoc:
                goTo(DocManageFragment.class);
                break;
            case R.id.clZip:
                goTo(ZipManageFragment.class);
                break;
            // Photos and videos open the album screen directly, and audio and apps open the
            // generic management screen, all without the all-files request.
            case R.id.clPhoto:
                AlbumManageActivity.goTo(mContext, MediaType2.PHOTO);
                break;
            case R.id.clVideo:
                AlbumManageActivity.goTo(mContext, MediaType2.VIDEO);
                break;
            case R.id.clAudio:
                BaseManageActivity.goTo(mContext, AudioManageFragment.class);
                break;
            case R.id.clApp:
                BaseManageActivity.goTo(mContext, AppManageFragment.class);
                break;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Scans restart on each resume, so the data refreshes when the user returns, for example after
     * granting a permission.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getPicData();
            getVideoData();
        }

        if (StkPermissionHelper.hasGrantMediaAudioPermission()) {
            getAudioData();
        }

        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            getDocumentsData();
            getZipData();
        }
    }

    /**
     * Public so a caller can start the app size scan; nothing in this fragment calls it.
     */
    public void getTotalAppSize() {
        RxUtil.create(new AppSizeTask(this));
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
