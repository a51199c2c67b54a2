/*
 * Keeps the dialog's single click listener in sync with its four text views. setClickListener
 * stores the listener and marks bit 0, and invalidateAll replaces the flags with bit 1; both then
 * request a rebind. executeBindings takes and clears the flags under the lock, then attaches the
 * current listener to all four views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogZipBindingImpl extends DialogZipBinding {

    public DialogZipBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvDetails,
            TextView tvDelete, TextView tvShare, TextView tvExtract) {
        super(bindingComponent, root, tvDetails, tvDelete, tvShare, tvExtract);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 1 is the click listener. A non-listener object fails the cast with
        // ClassCastException, while null is accepted and later detaches the listeners.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told the listener changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. After setClickListener the flags are 0x1, and after
        // invalidateAll they are 0x2; each gives a nonzero result, so the listener is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDetails.setOnClickListener(clickListener);
            this.tvDelete.setOnClickListener(clickListener);
            this.tvShare.setOnClickListener(clickListener);
            this.tvExtract.setOnClickListener(clickListener);
        }
    }
    // Bit 0: click listener changed; bit 1: full rebind requested.
    public long mDirtyFlags;
}
