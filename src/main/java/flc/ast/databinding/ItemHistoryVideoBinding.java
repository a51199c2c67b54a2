/*
 * Holds the image, name, date and size views of a history video row and the FileMeta they display;
 * the subclass fills all four from that item on rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.FileMeta;

import stark.common.basic.view.RoundImageView;

public abstract class ItemHistoryVideoBinding extends ViewDataBinding {
  public final RoundImageView imageView;

  public final TextView nameView;

  public final TextView dateView;

  public final TextView sizeView;

  public FileMeta mVideo;

  public ItemHistoryVideoBinding(DataBindingComponent _bindingComponent, View _root,
      RoundImageView imageView, TextView nameView, TextView dateView, TextView sizeView) {
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.sizeView = sizeView;
  }
}
