/*
 * Wires one click listener to the share, details and export texts. setClickListener, or
 * setVariable with id 1, stores the listener, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then attaches the
 * current listener to all three views if either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogAppBindingImpl extends DialogAppBinding {

    /**
     * Bit 0x1 means the listener changed and 0x2 means a full invalidate; executeBindings consumes
     * both.
     */
    public long dirtyFlags;

    public DialogAppBindingImpl(DataBindingComponent bindingComponent,
            View root, TextView tvApkShare, TextView tvDetails, TextView tvExport)
    {
        super(bindingComponent, root, tvApkShare, tvDetails, tvExport);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable maps to the listener, so observers of that
        // property are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Read after the lock is released; a listener set after the snapshot raises the flag again
        // and causes another pass.
        View.OnClickListener listener = clickListener;

        // Mask 3 covers both bits. After setClickListener the flags are 1, and 1 & 3 = 1; after
        // invalidateAll they are 2, and 2 & 3 = 2. Either path re-applies the listener.
        if ((pendingFlags & 3) != 0) {
            this.tvApkShare.setOnClickListener(listener);
            this.tvDetails.setOnClickListener(listener);
            this.tvExport.setOnClickListener(listener);
        }
    }
}
