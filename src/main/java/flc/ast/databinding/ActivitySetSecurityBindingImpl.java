/*
 * Binds a security-question screen: the constructor hands the answer and question edits, two event
 * containers and two image buttons to the base class in that order. A single dirty bit drives the
 * rebind cycle. invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * while updating no view, because there are no expressions. setVariable and onFieldChange give
 * fixed answers and keep no state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding with no variables or expressions; the answer and question edits and the other views
 * come through the base class fields.
 */
public class ActivitySetSecurityBindingImpl extends ActivitySetSecurityBinding {

    /**
     * Seven view ids mapped to indices 1 through 7, populated once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; no other value is ever written.
     */
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(2131363744, 2);
        viewIdMap.put(2131362103, 3);
        viewIdMap.put(R.id.etAnswer, 4);
        viewIdMap.put(R.id.ivBack, 5);
        viewIdMap.put(R.id.ivConfirm, 6);
        viewIdMap.put(R.id.event5Container, 7);
    }

    public ActivitySetSecurityBindingImpl(DataBindingComponent bindingComponent,
            View root, AppCompatEditText etAnswer, AppCompatEditText etQuestion,
            StkEvent1Container event1Container, StkEvent5Container event5Container,
            AppCompatImageView ivDeleteButton2, AppCompatImageView tvNextButton)
    {
        // Argument order must match the base constructor: etAnswer before etQuestion, then the two
        // containers, then the two image views. Swapping same-typed arguments would still compile
        // but bind the wrong views.
        super(
                bindingComponent,
                root,
                etAnswer,
                etQuestion,
                event1Container,
                event5Container,
                ivDeleteButton2,
                tvNextButton
        );
    }

    @Override
    public final void invalidateAll() {
        // Locked so this write cannot interleave with executeBindings clearing the flag on another
        // thread.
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

          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
