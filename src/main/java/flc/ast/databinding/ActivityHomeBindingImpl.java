/*
 * The constructor only forwards the views to ActivityHomeBinding. Every binding hook is a final
 * no-op, so the invalidateAll call that DataBinderMapperImpl makes on bindings with views does
 * nothing here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding with no variables; the views are reached through the base class fields. */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout pageContainer,
            LinearLayout bottomBar, TextView tvFileTab, TextView tvVideoTab, TextView tvPictureTab) {
        super(bindingComponent, root, pageContainer, bottomBar, tvFileTab, tvVideoTab, tvPictureTab);
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, BR ids included, since the layout declares none.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}
