/*
 * Binds one SelectMediaEntity's path to the single image in a bottom-strip row. The constructor
 * collects the views, attaches the binding to the root and calls invalidateAll so the first frame
 * gets a bind. setVariable under id 5 sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * loads the image when either bit is set.
 */
package flc.ast.databinding;

import util.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public class ItemSelectBottomBindingImpl extends ItemSelectBottomBinding  {

    /**
     * This is the image found in slot 1; it is the only view this binding writes to.
     */
    public final RoundImageView mboundView1;

    public ItemSelectBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested, 0 for the root layout and 1 for the image, and no id map is
        // passed because no untagged view needs a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemSelectBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tag after mapping lets the view's tag be used freely by other code.
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaching the binding to the root lets it be looked up from that view later.
        setRootTag(root);
        // This call overwrites the initial all-ones flags with 0x2, so the first executeBindings
        // loads the image even before any media is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x2 alone passes the 0x3 mask.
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
        // Only id 5 is accepted; other ids return false, and a non-SelectMediaEntity value throws
        // at the cast.
        if (5 == variableId) {
            this.mMedia = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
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
        java.lang.String mediaPath = null;
        SelectMediaEntity media = mMedia;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves mediaPath null, and loadImage is then called with null.
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.loadImage(this.mboundView1, mediaPath);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
