/*
 * Binds the export reminder dialog with no expressions: it forwards three views to the base class
 * and tracks a single dirty flag. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;

public class DialogExportReminderBindingImpl extends DialogExportReminderBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(2131363689, 1);
        viewIdMap.put(R.id.tvCancel, 2);
        viewIdMap.put(R.id.tvOk, 3);
    }

    public DialogExportReminderBindingImpl(DataBindingComponent bindingComponent,
            View root, StkTextView tvCancel, TextView messageText,
            StkTextView tvOk)
    {
        // The view received as tvOk becomes the base class's confirmText field.
        super(bindingComponent, root, tvCancel, messageText, tvOk);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the scheduled pass finds
            // pending work.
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

          // Any id yields true and the value is ignored.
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
