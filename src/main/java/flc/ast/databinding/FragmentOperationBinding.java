package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Three text views with no binding variables. The zero passed to super means no observable fields.
 */
public abstract class FragmentOperationBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public FragmentOperationBinding(DataBindingComponent component, View view, TextView firstText,
      TextView secondText, TextView thirdText) {
    super((Object) component, view, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
