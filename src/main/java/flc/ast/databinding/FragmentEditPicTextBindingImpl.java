/*
 * Binds an edit text and a recycle view with no variables, so the only state is a dirty flag.
 * invalidateAll sets bit 0 and schedules a rebind, and executeBindings clears it without reading
 * or writing either view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentEditPicTextBindingImpl extends FragmentEditPicTextBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362102, 1);
        sViewsWithIds.put(2131363429, 2);
    }

    public FragmentEditPicTextBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText editText,
            StkRecycleView recycleView) {
        super(bindingComponent, root, editText, recycleView);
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
        // True for every id, with nothing stored, so no variable can be rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking the lock keeps this reset consistent with hasPendingBindings on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
