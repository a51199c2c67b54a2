/*
 * Binds one FileMeta to a history video row. setVariable under id 3 sets bit 0x1 and invalidateAll
 * sets 0x2; each requests a rebind. executeBindings takes and clears the flags under the lock,
 * reads four fields from the item and writes them to the image and three text views.
 */
package flc.ast.databinding;

import util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import file.model.FileMeta;

import stark.common.basic.view.RoundImageView;

public class ItemHistoryVideoBindingImpl extends ItemHistoryVideoBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The select mark and play icon get lookup slots 5 and 6; neither is bound to data.
        viewIdMap.put(R.id.ivSelect, 5);
        viewIdMap.put(R.id.ivPlayIcon, 6);
    }

    public ItemHistoryVideoBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView imageView,
            TextView nameView, TextView dateView, TextView sizeView) {
        super(bindingComponent, root, imageView, nameView, dateView, sizeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 overwrites a pending 0x1, which is harmless since either bit redraws
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 3 returns false; a value that is not a FileMeta throws at the cast.
        if (3 == variableId) {
            this.mVideo = (FileMeta) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoFilePath = null;
        java.lang.String videoExtension = null;
        java.lang.String videoMimeType = null;
        FileMeta video = mVideo;
        java.lang.String videoName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all four strings stay null, which clears the row.
                if (video != null) {
                    // read video.filePath
                    videoFilePath = video.filePath;
                    // read video.extension
                    videoExtension = video.extension;
                    // read video.mimeType
                    videoMimeType = video.mimeType;
                    // read video.name
                    videoName = video.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image comes from extension, nameView shows filePath, sizeView shows mimeType and
            // dateView shows name, in the order the fields were read.
            AppUtils.loadImage(this.imageView, videoExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, videoMimeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, videoName);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
