package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The security question: a (the answer), b (the question), c and d (ad containers), e (back
 * button), f (confirm button).
 */
public abstract class ActivitySetSecurityBinding extends ViewDataBinding {
    public final AppCompatEditText a;
    public final AppCompatEditText b;
    public final StkEvent1Container c;
    public final StkEvent5Container d;
    public final AppCompatImageView e;
    public final AppCompatImageView f;

    public ActivitySetSecurityBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText a,
            AppCompatEditText b, StkEvent1Container c, StkEvent5Container d, AppCompatImageView e,
            AppCompatImageView f) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
