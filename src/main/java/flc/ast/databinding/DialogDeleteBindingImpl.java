/*
 * Binds a delete confirmation dialog by handing its cancel, message and confirm views to
 * DialogDeleteBinding, and manages only a one-bit dirty flag. invalidateAll raises the flag and
 * asks for a rebind, and executeBindings lowers it; no variables or observable fields are
 * involved.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;

public class DialogDeleteBindingImpl extends DialogDeleteBinding {

    /**
     * Three R.id keys mapped to indices 1 to 3 in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(R.id.deleteText, 1);
        viewIdMap.put(R.id.tvCancel, 2);
        viewIdMap.put(R.id.tvOk, 3);
    }

    public DialogDeleteBindingImpl(DataBindingComponent bindingComponent,
            View root, StkTextView cancel, TextView deleteText, StkTextView confirm)
    {
        // The cancel, deleteText and confirm parameters are passed on in that order.
        super(bindingComponent, root, cancel, deleteText, confirm);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

          // Reports success for any id without storing the value.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
