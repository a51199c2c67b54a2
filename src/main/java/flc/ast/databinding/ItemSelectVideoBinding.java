package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * Video item of the picker and the album grid: the cover, the duration and the pick-order label.
 */
public abstract class ItemSelectVideoBinding extends ViewDataBinding {
    protected SelectMediaEntity mMediaEntity;
    protected String mLabel;

    public ItemSelectVideoBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount) {
        super((Object) _bindingComponent, _root, localFieldCount);
    }
}
