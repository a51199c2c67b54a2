/*
 * Reuses PicScanTask's row count and size sum, but queries MediaStore's external files table. The
 * query is restricted to the MIME types given at construction.
 */
package support;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import flc.ast.fragment.FileManagementFragment;

import java.util.Collections;
import java.util.List;

/** Counts the files of the given MIME types in MediaStore's files table for the document tile. */
public class DocScanTask extends PicScanTask {
    private final List<String> mimeTypes;

    public DocScanTask(FileManagementFragment fragment, List<String> mimeTypes) {
        super(fragment);
        this.mimeTypes = mimeTypes;
    }

    @Override
    protected Uri getUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected String getSelection() {
        // Builds one placeholder per type; for example, three types give mime_type IN (?,?,?).
        // getSelectionArgs fills those placeholders in list order.
        return MediaStore.Files.FileColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
    }

    @Override
    protected String[] getSelectionArgs() {
        // Must match the placeholders above in count and order, which holds because both come from
        // the same list.
        return mimeTypes.toArray(new String[0]);
    }

    @Override
    protected TextView getTarget() {
        return fragment.mDataBinding.tvDocInfo;
    }
}
