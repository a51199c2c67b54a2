/*
 * Binding for the base manage layout that receives its three views already built, rather than
 * finding them in a view tree. It binds nothing, so its methods only set, test and clear one dirty
 * bit.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

/**
 * DataBinding impl base 基本的管理页面。
 */
public class ActivityBaseManageBindingImpl extends ActivityBaseManageBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(2131362198, 2);
        sViewsWithIds.put(2131362199, 3);
    }

    // bit 0x1: full rebind
    public long mDirtyFlags;

    public ActivityBaseManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.FrameLayout leftLayout, android.widget.FrameLayout rightLayout) {
        // This constructor neither tags the root nor calls invalidateAll, and mDirtyFlags starts
        // at 0. As a result, hasPendingBindings returns false until invalidateAll is called.
        super(bindingComponent, root, event1Container, leftLayout, rightLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
