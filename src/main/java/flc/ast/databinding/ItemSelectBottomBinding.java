/*
 * Base for a bottom-strip row that keeps the shown SelectMediaEntity in mMedia for a concrete
 * subclass to bind; the caller supplies the local field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * A picked media in the picker's bottom strip.
 */
public abstract class ItemSelectBottomBinding extends ViewDataBinding {
    protected SelectMediaEntity mMedia;

    public ItemSelectBottomBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount) {
        super((Object) _bindingComponent, _root, localFieldCount);
    }
}
