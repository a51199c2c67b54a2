/*
 * Copies a StickerItem's image resource and name into a sticker row. setItem stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and writes both views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import model.StickerItem;

/**
 * Binds a sticker row: variable 3 (item) sets the picture and the name.
 */
public class AdapterStkItemBindingImpl extends AdapterStkItemBinding {
    // bit 0x1: item changed, bit 0x2: full rebind
    public long mDirtyFlags = -1;

    public AdapterStkItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivSticker,
            TextView tvSticker) {
        super(bindingComponent, root, ivSticker, tvSticker);
        // Tags the root view with this binding, so the binding can be recovered from the view
        // later.
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setItem((StickerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(StickerItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerItem item = mItem;
        // Example: the flags start at -1, and -1 & 0x3 = 3, so the first pass binds any item
        // already set. After a pass the flags are 0, and a later setItem sets 0x1, which passes
        // the mask. A null item leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.ivSticker.setImageResource(item.imageRes);
            this.tvSticker.setText(item.name);
        }
    }
}
