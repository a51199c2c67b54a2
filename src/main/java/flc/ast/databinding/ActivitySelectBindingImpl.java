/*
 * Binds a screen made of an event container, a back image, two recycler views and a title by
 * passing those views to its base class. It tracks rebinds through dirtyFlags: invalidateAll sets
 * the flag and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. setVariable stores a click listener under variable id 1 in the
 * inherited clickListener field.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivitySelectBindingImpl extends ActivitySelectBinding {

    /**
     * Shared by every instance and filled once, when the class loads, in the static block below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit set of pending work, where 0 means nothing to rebind; invalidateAll writes 2 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags;

    // view ids mapped to their binding indices
    static {
        viewIdMap.put(R.id.event1Container, 1);
        viewIdMap.put(2131363431, 2);
        viewIdMap.put(2131363760, 3);
        viewIdMap.put(2131363422, 4);
        viewIdMap.put(2131362424, 5);
    }

    public ActivitySelectBindingImpl(DataBindingComponent bindingComponent,
            View root, StkEvent1Container event1Container, AppCompatImageView backImage,
            RecyclerView listView, RecyclerView recyclerView, TextView titleText)
    {
        super(bindingComponent, root, event1Container, backImage, listView, recyclerView, titleText);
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

        // Only id 1 is recognised; any other id returns false, so the caller learns this binding
        // has no such variable.
        if (1 == variableId) {
            clickListener = (View.OnClickListener) variable;
            return true;
        }

        return false;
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
