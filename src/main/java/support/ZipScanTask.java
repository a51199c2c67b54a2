package support;

import android.widget.TextView;

import flc.ast.fragment.FileManagementFragment;

import java.util.List;

/** Counts the archives of the given MIME types for the zip tile. */
public class ZipScanTask extends DocScanTask {

    public ZipScanTask(FileManagementFragment fragment, List<String> mimeTypes) {
        super(fragment, mimeTypes);
    }

    @Override
    protected TextView getTarget() {
        return fragment.mDataBinding.tvZipInfo;
    }
}
