package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Setting a password: a (the password field), b and c (ad containers), d (back button, selected in
 * the second step), e (next button), f (the prompt).
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    public final AppCompatEditText a;
    public final StkEvent1Container b;
    public final StkEvent5Container c;
    public final AppCompatImageView d;
    public final AppCompatImageView e;
    public final TextView f;

    public ActivitySetPasswordBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText a,
            StkEvent1Container b, StkEvent5Container c, AppCompatImageView d, AppCompatImageView e, TextView f) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
