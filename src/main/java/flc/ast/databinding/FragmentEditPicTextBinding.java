/*
 * Gives the text tool page typed access to its text input and colour list, stored as received,
 * with no variables or binding logic.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base of the text tool page: the text input and the colour list.
 */
public abstract class FragmentEditPicTextBinding extends ViewDataBinding {

    public FragmentEditPicTextBinding(DataBindingComponent _bindingComponent, View _root, StkEditText editText,
            StkRecycleView recycleView) {
        // Zero local fields, so the binding does not observe edits in the input.
        super((Object) _bindingComponent, _root, 0);
        this.editText = editText;
        this.recycleView = recycleView;
    }

    public final StkEditText editText;
    public final StkRecycleView recycleView;
}
