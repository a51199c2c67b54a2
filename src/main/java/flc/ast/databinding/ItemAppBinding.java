/*
 * Abstract binding that exposes a round image view, four text views and an AppFileInfo field,
 * mApp. The constructor stores only the views and registers no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.AppFileInfo;

import stark.common.basic.view.RoundImageView;

public abstract class ItemAppBinding extends ViewDataBinding {
  public final RoundImageView imageView;

  public final TextView labelText;

  public final TextView descText;

  public final TextView detailText;

  public final TextView tagText;

  /**
   * Null until assigned, since the constructor leaves it alone.
   */
  public AppFileInfo mApp;

  public ItemAppBinding(DataBindingComponent component, View view, RoundImageView imageView, TextView labelText,
      TextView descText, TextView detailText, TextView tagText) {
    super((Object) component, view, 0);
    this.imageView = imageView;
    this.labelText = labelText;
    this.descText = descText;
    this.detailText = detailText;
    this.tagText = tagText;
  }
}
