package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.picEdit.MyColorBean;

/**
 * Colour swatches of the text, background and graffiti tools; the chosen one is marked.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyColorBean item) {
        holder.setBackgroundColor(R.id.ivColor, Color.parseColor(item.getColor()));
        holder.setVisible(R.id.ivColorSel, item.isSelect());
    }
}
