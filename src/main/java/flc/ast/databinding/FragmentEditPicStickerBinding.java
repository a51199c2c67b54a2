/*
 * Gives the sticker tool page typed access to its sticker list, stored as received.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the sticker tool page: the sticker list.
 */
public abstract class FragmentEditPicStickerBinding extends ViewDataBinding {

    public FragmentEditPicStickerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        // The parameter named recyclerView is stored as rvSticker; callers reach the list only
        // through rvSticker.
        this.rvSticker = recyclerView;
    }

    public final RecyclerView rvSticker;
}
