package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the rotate tool page, with the fragment's names: a, b, c and e are the four buttons, d
 * the row holding them.
 */
public abstract class FragmentEditPicRotateBinding extends ViewDataBinding {

    public FragmentEditPicRotateBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            LinearLayout fifthLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.a = firstLayout;
        this.b = secondLayout;
        this.c = thirdLayout;
        this.d = fourthLayout;
        this.e = fifthLayout;
    }

    public final LinearLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final LinearLayout e;
}
