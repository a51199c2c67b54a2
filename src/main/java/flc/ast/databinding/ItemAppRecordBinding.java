/*
 * Holds the six views of an export-record row and the AeExportFileInfo shown in it. The
 * constructor only stores the views it is given, and the subclass later fills them from mInfo on
 * each rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import file.model.AeExportFileInfo;

import stark.common.basic.view.RoundImageView;

public abstract class ItemAppRecordBinding extends ViewDataBinding {
  public final TextView dateView;

  public final TextView durationView;

  public final RoundImageView imageView;

  public final TextView pathView;

  public final TextView sizeView;

  public final TextView titleView;

  public AeExportFileInfo mInfo;

  public ItemAppRecordBinding(DataBindingComponent _bindingComponent, View _root,
      RoundImageView imageView, TextView titleView, TextView dateView, TextView durationView,
      TextView sizeView, TextView pathView) {
    // The 0 means no observable fields are tracked, which is why the subclass's onFieldChange has
    // nothing to report.
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.durationView = durationView;
    this.sizeView = sizeView;
    this.pathView = pathView;
  }
}
