/*
 * Binds a rename dialog's edit field and two text buttons without any variables, so the binding
 * cycle only tracks one dirty bit. invalidateAll sets the bit and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogRenameBindingImpl extends DialogRenameBinding {

    // Layout view ids mapped to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363594, 1);
        sViewsWithIds.put(2131362099, 2);
        sViewsWithIds.put(2131363750, 3);
        sViewsWithIds.put(2131363751, 4);
    }

    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText nameEdit,
            StkTextView renameConfirm, StkTextView renameCancel) {
        super(bindingComponent, root, nameEdit, renameConfirm, renameCancel);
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
        // Reports every variable id as accepted but stores nothing, so a caller that checks the
        // return value cannot tell a known id from an unknown one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock pairs with the one in invalidateAll, which keeps reads and writes of the 64-bit
        // flag atomic and visible across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending; bit 0 is the only bit this class sets.
     */
    public long mDirtyFlags;
}
