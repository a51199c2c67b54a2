/*
 * Declares a sticker row's two views and the StickerItem they show. setItem is abstract, so the
 * concrete binding decides how a new item reaches the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.StickerItem;

/**
 * Base of a sticker row: its picture and name, bound from the item variable.
 */
public abstract class AdapterStkItemBinding extends ViewDataBinding {

    /**
     * Latest item passed to setItem; null until one is set.
     */
    public StickerItem mItem;

    public AdapterStkItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivSticker,
            TextView tvSticker) {
        super((Object) _bindingComponent, _root, 0);
        this.ivSticker = ivSticker;
        this.tvSticker = tvSticker;
    }

    public final ImageView ivSticker;

    public final TextView tvSticker;

    public abstract void setItem(StickerItem item);
}
