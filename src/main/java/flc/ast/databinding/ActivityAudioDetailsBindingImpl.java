/*
 * Binds an audio-detail layout with ten slots: the root LinearLayout in slot 0 and nine id-mapped
 * views in slots 1 to 9. These include a play button, a progress view, a menu button, a speed
 * layout, and text views for speed and time. No variable or field is bound, so the dirty flag only
 * records that a rebind is due, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

public class ActivityAudioDetailsBindingImpl extends ActivityAudioDetailsBinding {

    /**
     * Slot numbers must match the indexes cast in the private constructor. For example,
     * R.id.audioProgressView goes to slot 3 and is cast to MusicPlaybackProgressView.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.play_pause_button, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.audioProgressView, 3);
        sViewsWithIds.put(R.id.menu_button, 4);
        sViewsWithIds.put(R.id.speed_layout, 5);
        sViewsWithIds.put(R.id.tvAudioSpeed, 6);
        sViewsWithIds.put(R.id.tvAudioSpeedTip, 7);
        sViewsWithIds.put(R.id.event5Container, 8);
        sViewsWithIds.put(R.id.tvAudioTime, 9);
    }

    // bit 0x1: full rebind
    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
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
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ActivityAudioDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten entries: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityAudioDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (stark.common.basic.view.container.StkEvent1Container) bindings[2], (stark.common.basic.view.container.StkEvent5Container) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[5], (flc.ast.view.MusicPlaybackProgressView) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

}
