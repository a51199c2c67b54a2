/*
 * Gives the filter tool page typed access to its one RecyclerView, stored as received, with no
 * variables or binding logic.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the filter tool page: the filter list.
 */
public abstract class FragmentEditPicFilterBinding extends ViewDataBinding {

    public FragmentEditPicFilterBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // No observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
