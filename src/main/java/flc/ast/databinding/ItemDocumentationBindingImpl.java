/*
 * Binds one MediaFileInfo to a document row. setVariable under id 3 sets bit 0x1 and invalidateAll
 * sets 0x2, and each requests a rebind. executeBindings takes the flags under the lock; either bit
 * passes the 0x3 mask and redraws the icon and all three texts.
 */
package flc.ast.databinding;

import util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import file.model.MediaFileInfo;

public class ItemDocumentationBindingImpl extends ItemDocumentationBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These three ids get lookup slots 5 to 7; they are found in the layout but carry no bound
        // value.
        viewIdMap.put(R.id.clDocShow, 5);
        viewIdMap.put(R.id.clBg, 6);
        viewIdMap.put(R.id.ivSelectAll, 7);
    }

    public ItemDocumentationBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView iconView, TextView titleView, TextView dateView, TextView sizeView) {
        super(bindingComponent, root, iconView, titleView, dateView, sizeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, but both lead to the same full redraw.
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
        // Only id 3 is handled; other ids return false, and a value of the wrong type throws at
        // the cast.
        if (3 == variableId) {
            this.mDocument = (MediaFileInfo) variable;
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
        // The icon resource starts at 0 because it is an int and cannot be null.
        int documentIconRes = 0;
        java.lang.String documentSizeText = null;
        java.lang.String documentDateText = null;
        MediaFileInfo document = mDocument;
        java.lang.String documentFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null document the texts stay null and iconRes stays 0, so loadImage below
                // receives 0 as the resource.
                if (document != null) {
                    // read document.iconRes
                    documentIconRes = document.iconRes;
                    // read document.sizeText
                    documentSizeText = document.sizeText;
                    // read document.dateText
                    documentDateText = document.dateText;
                    // read document.fileName
                    documentFileName = document.fileName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is loaded from the document's iconRes value, while the three strings go
            // straight to their text views.
            AppUtils.loadImage(this.iconView, documentIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, documentDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, documentFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, documentSizeText);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
}
