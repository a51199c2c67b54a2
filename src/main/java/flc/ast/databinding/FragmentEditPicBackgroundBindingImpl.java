/*
 * Drives the rebind cycle for a binding with a recycler view and a seek bar but no variables or
 * expressions. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings reports
 * whether that bit is still set. executeBindings resets the bit without touching either view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentEditPicBackgroundBindingImpl extends FragmentEditPicBackgroundBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363445, 1);
        sViewsWithIds.put(2131363420, 2);
    }

    public FragmentEditPicBackgroundBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, AppCompatSeekBar seekBar) {
        super(bindingComponent, root, recyclerView, seekBar);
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
        // Returns true for every id, so no variable is ever rejected, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is updated; the only work is clearing the flag under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
