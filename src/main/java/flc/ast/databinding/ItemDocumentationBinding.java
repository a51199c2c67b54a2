/*
 * Holds the icon, title, date and size views of a document row and the MediaFileInfo shown there;
 * the subclass loads the icon and copies the text fields into these views on rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.MediaFileInfo;

public abstract class ItemDocumentationBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView titleView;

  public final TextView dateView;

  public final TextView sizeView;

  public MediaFileInfo mDocument;

  public ItemDocumentationBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView iconView, TextView titleView, TextView dateView, TextView sizeView) {
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.sizeView = sizeView;
  }
}
