/*
 * Binds the delete/install dialog and attaches its one listener to both texts on every rebind
 * caused by a listener change or an invalidate. State lives in dirtyFlags, which setClickListener
 * and invalidateAll update under a lock and executeBindings drains.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogAppRecordBindingImpl extends DialogAppRecordBinding {

    public long dirtyFlags;

    public DialogAppRecordBindingImpl(DataBindingComponent bindingComponent,
            View root, TextView tvApkDelete, TextView tvInstall)
    {
        super(bindingComponent, root, tvApkDelete, tvInstall);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps bit 0x2 if a full invalidate is still pending, so neither request is lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, which has no effect because
            // executeBindings treats both bits the same.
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
        // Only id 1 is accepted; other ids return false and leave the listener unchanged. A value
        // that is not a View.OnClickListener throws ClassCastException at the cast.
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
            // Reset inside the lock, so a request made after this point is seen by the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;

        if ((pendingFlags & 3) != 0) {
            this.tvApkDelete.setOnClickListener(listener);
            this.tvInstall.setOnClickListener(listener);
        }
    }
}
