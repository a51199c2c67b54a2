/*
 * Abstract binding that holds four text views of a zip dialog and one click listener to be shared
 * by all four. How the listener reaches the views is left to a subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogZipBinding extends ViewDataBinding {
  public final TextView tvDetails;

  public final TextView tvDelete;

  public final TextView tvShare;

  public final TextView tvExtract;

  public View.OnClickListener mClickListener;

  public DialogZipBinding(DataBindingComponent component, View view, TextView tvDetails, TextView tvDelete,
      TextView tvShare, TextView tvExtract) {
    // Zero observed fields, so nothing here is watched for changes.
    super((Object) component, view, 0);
    this.tvDetails = tvDetails;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvExtract = tvExtract;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
