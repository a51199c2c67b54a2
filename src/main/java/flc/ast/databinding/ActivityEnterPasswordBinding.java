/*
 * Exposes the keypad's ten digit TextViews one by one, key0 to key9, plus the indicator and the
 * delete, forgot and title texts. All are final and set once in the constructor. The click
 * listener is the only settable part, and setClickListener is left abstract for the implementing
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.QuantitySelectionView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The unlock keypad: ten digit keys, the forgot key, the delete key, the indicator of digits entered
 * and the title.
 */
public abstract class ActivityEnterPasswordBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final QuantitySelectionView passwordIndicator;
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView tvKeyDelete;
    public final TextView tvKeyForgot;
    public final TextView tvTitle;
    /**
     * Protected and not final; the subclass's setClickListener is what stores a listener here.
     */
    protected View.OnClickListener mClickListener;

    public ActivityEnterPasswordBinding(DataBindingComponent _bindingComponent, View _root,
            StkEvent1Container event1Container, StkEvent5Container event5Container,
            QuantitySelectionView passwordIndicator, TextView key0, TextView key1, TextView key2, TextView key3,
            TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9,
            TextView tvKeyDelete, TextView tvKeyForgot, TextView tvTitle) {
        // Zero observable local fields; the fields below are copied in the same order as the
        // constructor parameters.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.passwordIndicator = passwordIndicator;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.tvKeyDelete = tvKeyDelete;
        this.tvKeyForgot = tvKeyForgot;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract here; the implementing class decides how the listener reaches the key views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
