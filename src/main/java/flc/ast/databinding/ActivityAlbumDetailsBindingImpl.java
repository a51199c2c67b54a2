/*
 * Binds a detail layout with six view slots: the root LinearLayout in slot 0 and five views found
 * by id in slots 1 to 5. These are an event container, a round image view, a video view, a play
 * button image and an operation frame. No variable or observable field is bound, so a rebind only
 * clears the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

/**
 * DataBinding impl 相册-详情。
 */
public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Each slot number must
     * match the index cast in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivDetailsImage, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.flDetailsOperation, 5);
    }

    // bit 0x1: full rebind
    public long mDirtyFlags = -1;

    public ActivityAlbumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns 6 entries, the root plus the five ids
        // above. The count must be larger than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAlbumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (stark.common.basic.view.container.StkEvent1Container) bindings[1], (android.widget.FrameLayout) bindings[5], (stark.common.basic.view.RoundImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.VideoView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field starts at -1 with every bit set. This call replaces that with the single
        // full-rebind bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flags are read and written under this object's lock, as they are in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
