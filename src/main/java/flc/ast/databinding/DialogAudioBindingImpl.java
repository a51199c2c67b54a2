/*
 * Binds the audio dialog: all four action texts receive the same click listener whenever
 * executeBindings finds bit 0x1 or bit 0x2 in dirtyFlags. Bit 0x1 comes from setClickListener or
 * setVariable with id 1, and bit 0x2 from invalidateAll. Flags are changed and drained under the
 * instance lock, and the views are updated after the lock is released.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogAudioBindingImpl extends DialogAudioBinding {

    public long dirtyFlags;

    public DialogAudioBindingImpl(DataBindingComponent bindingComponent,
            View root, TextView tvShare, TextView tvDetails, TextView tvRename,
            TextView tvDelete)
    {
        super(bindingComponent, root, tvShare, tvDetails, tvRename, tvDelete);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The property notification goes out before the rebind is requested, so observers see the
        // new listener before the views are updated.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing 2 rather than 1 keeps invalidateAll distinct from a listener change, though
            // executeBindings handles both alike.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        if (1 != variableId) {
            variableSet = false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags = 0;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null listener is passed through unchanged and clears click handling on all four views.
        View.OnClickListener listener = clickListener;

        // For example, flags of 3 (both requests queued before one pass) give 3 & 3 = 3, and the
        // views are updated once.
        if ((pendingFlags & 3) != 0) {
            this.tvShare.setOnClickListener(listener);
            this.tvDetails.setOnClickListener(listener);
            this.tvRename.setOnClickListener(listener);
            this.tvDelete.setOnClickListener(listener);
        }
    }
}
