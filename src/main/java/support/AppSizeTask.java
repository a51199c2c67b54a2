/*
 * Sums the installed non-system apps and their apk sizes on RxUtil's background side. It then
 * hands the pair to PicScanTask.showCount on the result side to fill the app tile.
 */
package support;

import android.content.pm.ApplicationInfo;

import flc.ast.fragment.FileManagementFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/** Counts the installed non-system apps and the total size of their apks for the app tile. */
public class AppSizeTask implements RxUtil.Callback {
    private final FileManagementFragment fragment;

    public AppSizeTask(FileManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        long count = 0, size = 0;
        for (ApplicationInfo info : fragment.mContext.getPackageManager().getInstalledApplications(0)) {
            // System apps and entries with no sourceDir are skipped. Size counts only the file at
            // sourceDir, and File.length gives 0 for a file it cannot read.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.sourceDir == null) continue;
            count++;
            size += new File(info.sourceDir).length();
        }
        // Emitted as {count, size}, the order showCount reads.
        emitter.onNext(new long[]{count, size});
    }

    @Override
    public void accept(Object result) {
        PicScanTask.showCount(fragment.mContext, fragment.mDataBinding.tvAppInfo, (long[]) result);
    }
}
