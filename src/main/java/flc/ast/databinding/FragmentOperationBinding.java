/*
 * Abstract binding that exposes three text views, with no variables and zero observed fields; it
 * only stores the views it is given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOperationBinding extends ViewDataBinding {
  public final TextView tvDelete;

  public final TextView secondText;

  public final TextView tvShare;

  public FragmentOperationBinding(DataBindingComponent component, View view, TextView tvDelete,
      TextView secondText, TextView tvShare) {
    // The third argument is the observed-field count, which is zero here.
    super((Object) component, view, 0);
    this.tvDelete = tvDelete;
    this.secondText = secondText;
    this.tvShare = tvShare;
  }
}
