/*
 * Binds a password-reset layout with eight slots: the root LinearLayout in slot 0 and seven
 * id-mapped views. These are a title, an event container, a question text, an answer edit text,
 * back and confirm image views, and a second event container. No variables or fields are bound, so
 * the single dirty bit only records that a full rebind is due, and running it changes no view.
 */
package flc.ast.databinding;

import android.view.View;

import flc.ast.R;

/**
 * DataBinding impl 重置密码。
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.tvQuestion, 3);
        sViewsWithIds.put(R.id.etAnswer, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivConfirm, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
    }

    // bit 0x1: full rebind
    public long mDirtyFlags = -1;

    public ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight entries: slot 0 for the root and slots 1 to 7 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatEditText) bindings[4], (stark.common.basic.view.container.StkEvent1Container) bindings[2], (stark.common.basic.view.container.StkEvent5Container) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending, so hasPendingBindings reports true until the first pass.
        invalidateAll();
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
        // Every id is reported as set, and nothing is stored.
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
            // Only clears the flag, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
