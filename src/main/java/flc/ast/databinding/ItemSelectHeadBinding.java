package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an avatar and a name view. The layout declares no variables, so nothing here is bound to
 * data.
 */
public abstract class ItemSelectHeadBinding extends ViewDataBinding {
  public final AppCompatImageView avatarView;

  public final TextView nameView;

  public ItemSelectHeadBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView avatarView, TextView nameView) {
    // Zero local fields: no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
