/*
 * Routes one click listener to the share, delete and details texts. setClickListener, and
 * setVariable with id 1, store the listener and set dirty bit 0x1; invalidateAll sets 0x2, and
 * both paths schedule a rebind. executeBindings snapshots and clears the flags under the lock,
 * then sets the listener on all three views if either bit was present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogDocumentationBindingImpl extends DialogDocumentationBinding {

    /**
     * Starts at 0, so hasPendingBindings is false until a listener is set or invalidateAll runs.
     */
    public long dirtyFlags;

    public DialogDocumentationBindingImpl(DataBindingComponent bindingComponent,
            View root, TextView tvShare, TextView tvDelete, TextView tvDetails)
    {
        super(bindingComponent, root, tvShare, tvDelete, tvDetails);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new value.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
            // The snapshot is taken and the field zeroed in one locked step, so a flag raised
            // during the view updates survives for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;

        if ((pendingFlags & 3) != 0) {
            this.tvShare.setOnClickListener(listener);
            this.tvDelete.setOnClickListener(listener);
            this.tvDetails.setOnClickListener(listener);
        }
    }
}
