/*
 * Keeps one shared click listener attached to ten views and fixed string tags on eight of them,
 * using two dirty bits. setClickListener stores the listener, sets bit 0 and requests a rebind;
 * invalidateAll replaces the flags with bit 2 and also requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, reattaches the listener when either bit is set,
 * and writes the tags only when bit 2 is set. Variable id 6 has no field, so setVariable accepts
 * it only as null.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Attaches one click listener to the private-album entry, the edit button and eight tool labels. The
 * labels are tagged with fixed names on a full rebind.
 */
public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five container and layout ids map to indices 11 through 15; none of the ten clickable
        // views appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 11);
        sViewsWithIds.put(R.id.operationContainer, 12);
        sViewsWithIds.put(R.id.historyContainer, 13);
        sViewsWithIds.put(R.id.event5Container, 14);
        sViewsWithIds.put(R.id.toolsLayout, 15);
    }

    public FragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, StkEvent5Container event5Container, FrameLayout operationContainer,
            FrameLayout historyContainer, AppCompatImageView readEnterPasswordTv, TextView backgroundText,
            TextView croppingText, TextView filterText, TextView graffitiText, AppCompatTextView editButton,
            TextView removeWatermarkText,
            TextView rotateText, TextView stickerText, TextView addTextText) {
        super(bindingComponent, root, event1Container, event5Container, operationContainer, historyContainer,
                readEnterPasswordTv, backgroundText, croppingText, filterText, graffitiText, editButton,
                removeWatermarkText, rotateText, stickerText, addTextText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending bit 0, but the 0x5 mask still reapplies the listener,
                // so that update is not lost.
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
        // A non-listener value fails the cast with ClassCastException, while null clears the
        // listener on the next rebind.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // This variable has no setter here; only null is accepted.
            if (variable != null) {
                throw new ClassCastException();
            }
        }
        else {
            // Unknown ids return false, so the caller can tell they were not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshotting the flags and zeroing them in one locked step means that a setClickListener
        // call arriving during this run sets a fresh bit and triggers another rebind, rather than
        // being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // For example, flags of 0x1 after only setClickListener give 0x1 & 0x5 = 0x1, so the
        // listeners are set, while 0x1 & 0x4 = 0 skips the tags. Flags of 0x4 after invalidateAll
        // pass both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            this.readEnterPasswordTv.setOnClickListener(clickListener);
            this.backgroundText.setOnClickListener(clickListener);
            this.croppingText.setOnClickListener(clickListener);
            this.filterText.setOnClickListener(clickListener);
            this.graffitiText.setOnClickListener(clickListener);
            this.editButton.setOnClickListener(clickListener);
            this.removeWatermarkText.setOnClickListener(clickListener);
            this.rotateText.setOnClickListener(clickListener);
            this.stickerText.setOnClickListener(clickListener);
            this.addTextText.setOnClickListener(clickListener);
        }
        // Tags are fixed strings set only on a full rebind, so one shared listener can tell the
        // labels apart by getTag(). The private-album entry and the edit button get no tag.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backgroundText.setTag("background");
            this.croppingText.setTag("cropping");
            this.filterText.setTag("filter_filters");
            this.graffitiText.setTag("graffiti");
            this.removeWatermarkText.setTag("remove_watermark");
            this.rotateText.setTag("rotate");
            this.stickerText.setTag("sticker");
            this.addTextText.setTag("add_text");
        }
    }
    // Bit 0: click listener changed; bit 2: full rebind requested.
    public long mDirtyFlags;
}
