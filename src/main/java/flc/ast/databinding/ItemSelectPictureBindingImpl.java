/*
 * Shows one selectable picture: the image comes from a SelectMediaEntity's path and a text view
 * shows a separate label. setVariable stores media under id 5 (bit 0x1) and label under id 2 (bit
 * 0x2), and invalidateAll sets 0x4. executeBindings masks the flags so that media changes reload
 * only the image and label changes reset only the text. A full invalidate does both.
 */
package flc.ast.databinding;

import util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The select mark has no expression; its id is looked up into slot 3.
        viewIdMap.put(R.id.ivSelectMark, 3);
    }
    // views
    public final RoundImageView mboundView1;
    /**
     * Slot 2 is the text view that receives mLabel.
     */
    public final AppCompatTextView mboundView2;

    public ItemSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are used: the root, the image, the label, and slot 3 for the select mark
        // found through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ItemSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The constructor calls invalidateAll, which replaces the initial all-ones flags with 0x4,
        // so the first pass loads the image and sets the label even when neither variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit in both the 0x5 and 0x6 masks, so one flag redraws both
                // views.
                mDirtyFlags = 0x4L;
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
        // Id 5 takes a SelectMediaEntity and id 2 a String; any other id returns false, and a
        // value of the wrong type throws at the cast.
        if (5 == variableId) {
            this.mMedia = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mLabel = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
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
        SelectMediaEntity media = mMedia;
        java.lang.String label = mLabel;
        java.lang.String mediaPath = null;

        // The 0x5 mask covers media and full invalidate, so a label-only change (0x2 & 0x5 = 0)
        // skips reading the path.
        if ((dirtyFlags & 0x5L) != 0) {

                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            AppUtils.loadImage(this.mboundView1, mediaPath);
        }
        // For a label-only change, 0x2 & 0x6 = 2 makes this branch run while the image branch
        // above is skipped, so the picture is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
