/*
 * Abstract binding base that keeps a final reference to one FrameLayout and tells ViewDataBinding
 * there are zero observable local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StkBaseListActivityBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public StkBaseListActivityBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super((Object) bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }

}
