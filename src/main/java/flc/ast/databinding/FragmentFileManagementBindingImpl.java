/*
 * Routes one click listener to six frame layouts, while the other bound views (two containers, a
 * progress bar and text views) are not written here. setClickListener stores the listener, sets
 * bit 0 and requests a rebind; invalidateAll replaces the flags with bit 1 and also requests a
 * rebind. executeBindings takes and clears the flags under the lock, then attaches the listener to
 * all six layouts if either bit was set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class FragmentFileManagementBindingImpl extends FragmentFileManagementBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        // The twelve entries cover the containers, the progress bar and the text views, with
        // indices 7 through 18. None of the six frame layouts passed to the constructor is listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStorageInfo, 7);
        sViewsWithIds.put(R.id.pbStorage, 8);
        sViewsWithIds.put(R.id.tvStorageSize, 9);
        sViewsWithIds.put(R.id.tvVideoInfo, 10);
        sViewsWithIds.put(R.id.event1Container, 11);
        sViewsWithIds.put(R.id.tvZipInfo, 12);
        sViewsWithIds.put(R.id.tvPicInfo, 13);
        sViewsWithIds.put(R.id.tvAudioInfo, 14);
        sViewsWithIds.put(R.id.tvAppInfo, 15);
        sViewsWithIds.put(R.id.tvDocInfo, 16);
        sViewsWithIds.put(R.id.tvPercent, 17);
        sViewsWithIds.put(R.id.event5Container, 18);
    }

    public FragmentFileManagementBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout event1Container, RelativeLayout event5Container, FrameLayout clPhoto, FrameLayout clVideo,
            FrameLayout clAudio, FrameLayout clDoc, FrameLayout clZip, FrameLayout clApp, ProgressBar pbStorage,
            TextView tvStorageInfo, TextView tvStorageSize, TextView tvPercent, TextView tvPicInfo,
            TextView tvVideoInfo, TextView tvAudioInfo, TextView tvDocInfo, TextView tvZipInfo, TextView tvAppInfo) {
        super(bindingComponent, root, event1Container, event5Container, clPhoto, clVideo, clAudio, clDoc, clZip,
                clApp, pbStorage, tvStorageInfo, tvStorageSize, tvPercent, tvPicInfo, tvVideoInfo, tvAudioInfo,
                tvDocInfo, tvZipInfo, tvAppInfo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit 0, but nothing is lost, since the 0x3 mask
                // in executeBindings treats both bits alike.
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
        // Only id 1 is known, and its value must be a View.OnClickListener or null, or the cast
        // throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // For example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so the listener is
        // applied even if setClickListener was never called. In that case null is set on each
        // layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clPhoto.setOnClickListener(clickListener);
            this.clVideo.setOnClickListener(clickListener);
            this.clAudio.setOnClickListener(clickListener);
            this.clDoc.setOnClickListener(clickListener);
            this.clZip.setOnClickListener(clickListener);
            this.clApp.setOnClickListener(clickListener);
        }
    }
    // Bit 0: click listener changed; bit 1: full rebind requested.
    public long mDirtyFlags;
}
