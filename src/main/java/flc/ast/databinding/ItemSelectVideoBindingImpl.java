/*
 * Binds a SelectMediaEntity and a label string to one list item: the entity's path goes to
 * AppUtils.load for the round image view, its duration goes through TimeUtil.getMmss into one text
 * view, and the label goes into another. setVariable stores a variable, sets its dirty bit and
 * requests a rebind. executeBindings later copies and clears the bits under the lock and updates
 * only the views whose inputs changed. The constructor calls invalidateAll, so the first pass
 * fills every view.
 */
package flc.ast.databinding;

import utils.AppUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding  {

    /**
     * Maps a view id to its slot in the bindings array. Slot 4 holds the select mark; it has an id
     * but no bound expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSelectMark, 4);
    }
    public final RoundImageView mboundView1;
    public final StkTextView mboundView2;
    public final AppCompatTextView mboundView3;

    public ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree into a 5-slot array; slots 0 to 3 are the root and
        // the three bound views, and slot 4 comes from the select mark entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StkTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because bit 0x4 falls inside both masks in
                // executeBindings and so covers every expression.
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
        // Variable id 5 is the media entity and id 2 is the label; any other id leaves everything
        // unchanged and returns false.
        if (5 == variableId) {
            this.mMediaEntity = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mLabel = (String) variable;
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
        SelectMediaEntity mediaEntity = mMediaEntity;
        String label = mLabel;
        String mediaEntityPath = null;
        long mediaEntityDuration = 0;

        // With a null entity the path stays null and the duration stays 0, so the image is loaded
        // with null and the duration text shows getMmss of 0.
        if ((dirtyFlags & 0x5L) != 0) {
        if (mediaEntity != null) {
            // read mediaEntity.path
            mediaEntityPath = mediaEntity.getPath();
            // read mediaEntity.duration
            mediaEntityDuration = mediaEntity.getDuration();
        }
        }
        // Mask 0x6 means label or invalidate-all, so a label change alone does not reload the
        // image.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, label);
        }
        // Example: setting only a new entity leaves 0x1, so 0x1 & 0x5 is nonzero and this block
        // runs, while 0x1 & 0x6 is 0 and the label view keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
            AppUtils.load(this.mboundView1, mediaEntityPath);
            this.mboundView2.setText(TimeUtil.getMmss(mediaEntityDuration));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaEntity
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
