/*
 * Gives the rotate tool page typed access to five LinearLayouts, stored in the order received,
 * with no variables or binding logic of its own.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the rotate tool page: four buttons (first, second, third and fifth layout) and the row
 * holding them (fourthLayout).
 */
public abstract class FragmentEditPicRotateBinding extends ViewDataBinding {

    /**
     * All five parameters have the same type, so argument order alone decides which layout lands
     * in which field; a swap would still compile.
     */
    public FragmentEditPicRotateBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            LinearLayout fifthLayout) {
        // No observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
    }

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
}
