/*
 * Holds the image and name views of a history picture row and the FileMeta shown in it; the
 * subclass fills both views from that item on rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.FileMeta;

import stark.common.basic.view.RoundImageView;

public abstract class ItemHistoryPictureBinding extends ViewDataBinding {
  public final RoundImageView imageView;

  public final TextView nameView;

  public FileMeta mPicture;

  public ItemHistoryPictureBinding(DataBindingComponent _bindingComponent, View _root,
      RoundImageView imageView, TextView nameView) {
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.nameView = nameView;
  }
}
