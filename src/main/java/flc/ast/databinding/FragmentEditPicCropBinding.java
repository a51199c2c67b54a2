/*
 * Gives the crop tool page typed access to its one RecyclerView, stored as received, with no
 * variables or binding logic.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the crop tool page: the ratio list.
 */
public abstract class FragmentEditPicCropBinding extends ViewDataBinding {

    public FragmentEditPicCropBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // No observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
