/*
 * Binds one FileMeta to a history picture row. setVariable under id 3 sets bit 0x1 and
 * invalidateAll sets 0x2; either bit passes the 0x3 mask. executeBindings then loads the image and
 * sets the name, taking and clearing the flags under the lock first.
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

public class ItemHistoryPictureBindingImpl extends ItemHistoryPictureBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The select mark gets lookup slot 3 but carries no bound value.
        viewIdMap.put(R.id.ivSelect, 3);
    }

    public ItemHistoryPictureBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView imageView,
            TextView nameView) {
        super(bindingComponent, root, imageView, nameView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false without touching mPicture; a non-FileMeta value throws at the
        // cast.
        if (3 == variableId) {
            this.mPicture = (FileMeta) variable;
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
        java.lang.String pictureFilePath = null;
        FileMeta picture = mPicture;
        java.lang.String pictureExtension = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so loadImage and setText receive null and
                // the previous picture's data is not kept.
                if (picture != null) {
                    // read picture.filePath
                    pictureFilePath = picture.filePath;
                    // read picture.extension
                    pictureExtension = picture.extension;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is loaded from the item's extension field and the name view shows its
            // filePath, exactly as read above.
            AppUtils.loadImage(this.imageView, pictureExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, pictureFilePath);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): null
    flag mapping end*/
}
