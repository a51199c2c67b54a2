/*
 * Binds a file information dialog by passing name, path, size and time text views to
 * DialogFileInformationBinding in that order. It has no variables. Its dirty flag only records
 * that invalidateAll asked for a rebind, and executeBindings clears it while leaving the texts as
 * the calling code set them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogFileInformationBindingImpl extends DialogFileInformationBinding {

    /**
     * Four id keys mapped to indices 1 to 4 when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(2131363704, 1);
        viewIdMap.put(2131363706, 2);
        viewIdMap.put(2131363705, 3);
        viewIdMap.put(2131363703, 4);
    }

    public DialogFileInformationBindingImpl(DataBindingComponent bindingComponent,
            View root, TextView infoName, TextView infoPath, TextView infoSize,
            TextView infoTime)
    {
        super(bindingComponent, root, infoName, infoPath, infoSize, infoTime);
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

          // No variable exists, yet every id reports true.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing else runs here, so text set on the info views by callers is never
            // overwritten by a rebind.
            this.dirtyFlags = 0;
        }
    }
}
