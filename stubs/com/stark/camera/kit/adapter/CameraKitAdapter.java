// Stand-in for the maker's camera kit (not served): the list of the kit's entries (filters, modes)
// by name, with the selected one.
package com.stark.camera.kit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CameraKitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = -1;

    public CameraKitAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
