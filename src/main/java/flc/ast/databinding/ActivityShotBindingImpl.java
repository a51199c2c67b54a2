/*
 * Supplies the binding lifecycle for the shot screen with nothing to bind. invalidateAll raises a
 * dirty flag, executeBindings clears it, and no view is ever written.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions: the views are reached through the base class fields.
 */
public class ActivityShotBindingImpl extends ActivityShotBinding {
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets it to 1; only 0 and 1 are used.
     */
    public long mDirtyFlags;

    public ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvTime,
            FrameLayout tipContainer, TextView tvTip, AppCompatImageView ivShot, AppCompatImageView ivClose) {
        super(bindingComponent, root, tvTime, tipContainer, tvTip, ivShot, ivClose);
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 1;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, so hasPendingBindings returns false
        // afterwards.
        mDirtyFlags = 0;
    }
}
