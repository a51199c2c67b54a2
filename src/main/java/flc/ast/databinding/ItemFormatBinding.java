package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a format list row. It has no variables; the row's views are set by its item provider.
 */
public abstract class ItemFormatBinding extends ViewDataBinding {

    public ItemFormatBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
