package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Four text views that all share one click listener, which is supplied through setClickListener.
 */
public abstract class DialogZipBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public View.OnClickListener mClickListener;

  public DialogZipBinding(DataBindingComponent component, View view, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText) {
    // The zero means no observable fields, so onFieldChange has nothing to watch.
    super((Object) component, view, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
