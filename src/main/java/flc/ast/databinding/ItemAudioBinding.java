/*
 * Holds the name, duration and size text views of an audio row plus the StringFileInfo they show;
 * the subclass copies that item's text fields into these views on each rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.StringFileInfo;

public abstract class ItemAudioBinding extends ViewDataBinding {
  public final TextView durationView;

  public final TextView nameView;

  public final TextView sizeView;

  public StringFileInfo mAudio;

  public ItemAudioBinding(DataBindingComponent _bindingComponent, View _root,
      TextView nameView, TextView durationView, TextView sizeView) {
    super((Object) _bindingComponent, _root, 0);
    this.nameView = nameView;
    this.durationView = durationView;
    this.sizeView = sizeView;
  }
}
