/*
 * Abstract binding that exposes a single image view and declares no variables or observed fields,
 * so subclasses only manage the rebind flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragentEditPicWatermarkBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public FragentEditPicWatermarkBinding(DataBindingComponent component, View view, AppCompatImageView imageView) {
    super((Object) component, view, 0);
    this.imageView = imageView;
  }
}
