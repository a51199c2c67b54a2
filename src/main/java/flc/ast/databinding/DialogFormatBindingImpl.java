/*
 * Binds the format dialog by forwarding the list, title, confirm and message views to its base,
 * and keeps one dirty flag. invalidateAll sets the flag to 1 and requests a rebind,
 * hasPendingBindings checks it, and executeBindings resets it. The list adapter and texts are not
 * set here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public class DialogFormatBindingImpl extends DialogFormatBinding {

    /**
     * Four literal view ids mapped to indices 1 to 4 once, at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(2131363720, 1);
        viewIdMap.put(2131363425, 2);
        viewIdMap.put(2131363713, 3);
        viewIdMap.put(2131363714, 4);
    }

    public DialogFormatBindingImpl(DataBindingComponent bindingComponent,
            View root, RecyclerView listView, StkTextView titleText,
            StkTextView confirmText, TextView messageText)
    {
        super(bindingComponent, root, listView, titleText, confirmText, messageText);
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

          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed data changed, so no rebind is queued from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
