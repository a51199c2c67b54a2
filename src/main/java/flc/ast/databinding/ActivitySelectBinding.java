package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * The media picker: a (ad container), b (image button), c (bottom strip of the chosen), d (grid of
 * the device's media), e (count text).
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
    public final StkEvent1Container a;
    public final AppCompatImageView b;
    public final RecyclerView c;
    public final RecyclerView d;
    public final TextView e;
    public View.OnClickListener clickListener;

    public ActivitySelectBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container a,
            AppCompatImageView b, RecyclerView c, RecyclerView d, TextView e) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
