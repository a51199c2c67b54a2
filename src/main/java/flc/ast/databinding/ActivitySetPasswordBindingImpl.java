/*
 * Binds a password screen holding a confirmation edit, two event containers, two image buttons and
 * a title text, which it hands unchanged to the base class. It defines no binding variables or
 * expressions, so dirtyFlags is its only state. invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings only resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    /**
     * Filled once in the static block and shared by all instances; some keys are given as R.id
     * constants and some as literal ints.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Stays 0 until invalidateAll runs, so a freshly built binding reports no pending bindings.
     */
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(2131363744, 2);
        viewIdMap.put(2131362101, 3);
        viewIdMap.put(R.id.ivBack, 4);
        viewIdMap.put(R.id.ivConfirm, 5);
        viewIdMap.put(R.id.event5Container, 6);
    }

    public ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent,
            View root, AppCompatEditText confirmEdit, StkEvent1Container event1Container,
            StkEvent5Container event5Container, AppCompatImageView ivDeleteButton2,
            AppCompatImageView tvNextButton, TextView titleText)
    {
        super(bindingComponent, root, confirmEdit, event1Container, event5Container, ivDeleteButton2, tvNextButton, titleText);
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

          // Returns true for every variableId and ignores variable, since this binding declares no
          // variables to store.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
