/*
 * Queries a MediaStore table for the size column on RxUtil's background side, counting rows and
 * summing sizes, then writes both into a tile on the result side. Subclasses override getUri,
 * getSelection, getSelectionArgs and getTarget to choose the table, filter and tile. The null
 * defaults here select every image row. showCount is shared with the app-size task.
 */
package support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.widget.TextView;

import flc.ast.R;
import flc.ast.fragment.FileManagementFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's images and their total size in the background and shows both on the file
 * page's image tile. The other category scans differ only in the rows they count and their tile.
 */
public class PicScanTask implements RxUtil.Callback {
    protected final FileManagementFragment fragment;

    public PicScanTask(FileManagementFragment fragment) {
        this.fragment = fragment;
    }

    protected Uri getUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    protected String getSelection() {
        return null;
    }

    protected String[] getSelectionArgs() {
        return null;
    }

    protected TextView getTarget() {
        return fragment.mDataBinding.tvPicInfo;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        long count = 0, size = 0;
        // try-with-resources closes the cursor even when reading throws. query may return null;
        // the loop guard then leaves count and size at 0 and still emits.
        try (Cursor cursor = fragment.mContext.getContentResolver().query(getUri(),
                new String[]{MediaStore.MediaColumns.SIZE}, getSelection(), getSelectionArgs(), null)) {
            while (cursor != null && cursor.moveToNext()) {
                count++;
                // Index 0 is SIZE, the only column in the projection.
                size += cursor.getLong(0);
            }
        }
        emitter.onNext(new long[]{count, size});
    }

    @Override
    public void accept(Object result) {
        showCount(fragment.mContext, getTarget(), (long[]) result);
    }

    /**
     * countAndSize must be {count, size}. The count fills the first format argument, and the size,
     * turned into a unit string by Formatter, fills the second.
     */
    static void showCount(Context context, TextView target, long[] countAndSize) {
        target.setText(context.getString(R.string.file_count_size, countAndSize[0],
                Formatter.formatFileSize(context, countAndSize[1])));
    }
}
