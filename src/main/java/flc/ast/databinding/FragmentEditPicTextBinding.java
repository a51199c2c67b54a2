package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base of the text tool page: the text input (a, also etText) and the colour list (b).
 */
public abstract class FragmentEditPicTextBinding extends ViewDataBinding {

    public FragmentEditPicTextBinding(DataBindingComponent _bindingComponent, View _root, StkEditText editText,
            StkRecycleView recycleView) {
        super((Object) _bindingComponent, _root, 0);
        this.a = editText;
        this.etText = editText;
        this.b = recycleView;
    }

    public final StkEditText a;
    public final StkEditText etText;
    public final StkRecycleView b;
}
