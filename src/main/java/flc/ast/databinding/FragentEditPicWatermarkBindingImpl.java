/*
 * Binds a layout whose only bound view is an image, with no variables. invalidateAll marks the
 * single dirty bit and schedules a rebind, and executeBindings just clears it, so the pending
 * state lasts only until the next rebind runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class FragentEditPicWatermarkBindingImpl extends FragentEditPicWatermarkBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362393, 1);
    }

    public FragentEditPicWatermarkBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Only bit 0 is ever set here.
     */
    public long mDirtyFlags;
}
