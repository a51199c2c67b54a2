/*
 * One provider class serves three item kinds of a multi-type adapter. type is both the view type
 * the adapter matches items to and the switch that picks the layout and the binding in getLayoutId
 * and convert.
 */
package com.stark.camera.kit.height;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.bean.FormatBean;
import flc.ast.bean.picEdit.MyCutBean;

/**
 * The type picks the item: 2 a picked media in the picker's bottom strip, 4 a video format, 5 a
 * crop ratio.
 */
public class AdapterItemProvider extends BaseItemProvider {
    public final int type;

    public AdapterItemProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return type;
    }

    @Override
    public int getLayoutId() {
        // Any type other than 2 or 4 falls through to the crop layout, so type 5 and unknown types
        // share item_pic_cut.
        switch (type) {
            case 2:
                return R.layout.item_select_bottom;
            case 4:
                return R.layout.item_format;
            default:
                return R.layout.item_pic_cut;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        switch (type) {
            case 2:
                // Type 2 uses data binding: the item goes into the layout variable, and
                // executePendingBindings applies it right away rather than at the next frame.
                ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
                binding.setVariable(BR.selectMediaHolderBean, item);
                binding.executePendingBindings();
                return;
            case 4:
                FormatBean format = (FormatBean) item;
                holder.setText(R.id.tvFormatName, format.getFormatName());
                // The chosen format is shown through the view's selected state, which the layout's
                // drawables can style.
                holder.itemView.setSelected(format.isSelected());
                return;
            default:
                // The default branch casts to MyCutBean, so a list of this type must hold only
                // those, or the cast throws ClassCastException.
                MyCutBean cut = (MyCutBean) item;
                holder.setImageResource(R.id.ivCutIcon, cut.getIcon());
                holder.setText(R.id.tvCutName, cut.getName());
                holder.itemView.setSelected(cut.isSelect());
        }
    }
}
