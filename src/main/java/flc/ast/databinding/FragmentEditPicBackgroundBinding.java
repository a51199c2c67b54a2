/*
 * Abstract binding that exposes a recycler view and a seek bar for callers to configure directly,
 * with no variables. The constructor registers zero observed fields and just keeps the two views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicBackgroundBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final AppCompatSeekBar seekBar;

  public FragmentEditPicBackgroundBinding(DataBindingComponent component, View view, RecyclerView recyclerView,
      AppCompatSeekBar seekBar) {
    super((Object) component, view, 0);
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }
}
