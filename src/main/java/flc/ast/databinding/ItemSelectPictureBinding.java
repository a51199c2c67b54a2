package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * Picture item of the picker and the album grid: the image and the pick-order label.
 */
public abstract class ItemSelectPictureBinding extends ViewDataBinding {
    protected SelectMediaEntity mMedia;
    protected String mLabel;

    public ItemSelectPictureBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount) {
        super((Object) _bindingComponent, _root, localFieldCount);
    }
}
