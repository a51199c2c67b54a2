package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the select-all image and the day title. The layout declares no variables, so nothing here
 * is bound to data.
 */
public abstract class ItemSelectHeadBinding extends ViewDataBinding {
  public final AppCompatImageView layoutSelectAll;

  public final TextView tvTitle;

  public ItemSelectHeadBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView layoutSelectAll, TextView tvTitle) {
    // Zero local fields: no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.layoutSelectAll = layoutSelectAll;
    this.tvTitle = tvTitle;
  }
}
