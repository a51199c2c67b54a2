/*
 * Keeps a click listener and a dirty flag, and applies the listener to three views in
 * executeBindings. setClickListener and setVariable with id 1 store the listener, raise the flag
 * and request a rebind. The binding pass clears the flag and then calls setOnClickListener on each
 * view, so a null listener removes the handlers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/** Attaches one click listener (variable 1) to the private entry, the conversion entry and the edit button. */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    private View.OnClickListener mClickListener;
    /**
     * True from a change until the next binding pass; hasPendingBindings returns it.
     */
    private boolean mDirty;

    public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, FrameLayout operationContainer, FrameLayout historyContainer,
            AppCompatImageView readEnterPasswordTv, TextView formatConversionText, AppCompatTextView editButton) {
        super(bindingComponent, root, event1Container, event5Container, operationContainer, historyContainer,
                readEnterPasswordTv, formatConversionText, editButton);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        mDirty = true;
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false; a value of another type for id 1 fails the cast.
        if (variableId != 1) return false;
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Cleared first; the three calls below then apply the same current listener.
        mDirty = false;
        readEnterPasswordTv.setOnClickListener(mClickListener);
        formatConversionText.setOnClickListener(mClickListener);
        editButton.setOnClickListener(mClickListener);
    }
}
