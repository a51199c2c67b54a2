/*
 * Binds list rows for three kinds of adapter, with `type` choosing the kind. Type 0 fills a title
 * row, type 1 fills a filter thumbnail and name, and any other value binds the row through data
 * binding, using the owning StkBaseAdapter's layout, selection maps and edit mode. getLayoutId
 * picks the layout by type, and convert fills the views. The `adapter` field is cast to a
 * different concrete class in each branch, so the type passed in must match the adapter given, or
 * a ClassCastException is thrown at bind time.
 */
package app.list;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.picEdit.FilterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ItemProvider extends BaseItemProvider {

    /**
     * Selects the layout and binding branch: 0 for about rows, 1 for filter rows, anything else
     * for generic data-bound rows.
     */
    public final int type;
    public final StkProviderMultiAdapter adapter;

    public ItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // Every type reports view type 1, so this switch never changes the result.
        switch (type) {
            case 0:
            case 1:
            case 2:
            default:
                return 1;
        }
    }

    @Override
    public int getLayoutId() {
        switch (type) {
            case 0:
                return R.layout.item_about;
            case 1:
                return R.layout.item_filter;
            default:
                // Generic rows take their layout from the adapter's own layoutId field.
                return ((StkBaseAdapter) adapter).layoutId;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (type) {
            case 0:
                AboutItem about = (AboutItem) item;
                holder.setText(R.id.tvName, about.getTitle());
                // The divider shows on every row except the last real data row; with 5 items,
                // position 4 hides it and positions 0 to 3 show it.
                holder.setVisible(R.id.vDiv, holder.getAdapterPosition() != ((DefAboutItemAdapter) adapter).getRealDataCount() - 1);
                break;
            default:
                StkBaseAdapter stkAdapter = (StkBaseAdapter) adapter;
                View view = holder.itemView;
                ViewDataBinding binding = DataBindingUtil.bind(view);
                // DataBindingUtil.bind returns null when the row's layout is not a data-binding
                // layout, and then nothing in the row is updated.
                if (binding != null) {
                    int pos = holder.getBindingAdapterPosition();
                    // When rows are not selectable by default, whole-row selection comes from
                    // selectedItems keyed by position, where any non-null entry counts as
                    // selected.
                    if (!stkAdapter.defaultSelectable) {
                        boolean selected = stkAdapter.selectedItems.get(pos) != null;
                        if (view instanceof ViewGroup) {
                            stkAdapter.setSelect((ViewGroup) view, selected);
                        }
                    }

                    Map<String, int[]> groups = stkAdapter.idGroups;
                    List<String> keys = new ArrayList<>(groups.keySet());

                    // Each idGroups key names a set of view ids whose selected state mirrors the
                    // SparseArray stored under the same key in selectionGroups. Keys containing
                    // "collection" or "edit" are not applied here.
                    for (String key : keys) {
                        if (key.contains("collection")) {
                            continue;
                        }

                        if (key.contains("edit")) {
                            continue;
                        }

                        int[] ids = groups.get(key);
                        // Every remaining key needs a matching entry in selectionGroups, or
                        // group.get throws a NullPointerException.
                        SparseArray<?> group = (SparseArray<?>) stkAdapter.selectionGroups.get(key);
                        boolean select = group.get(pos) != null;
                        for (int id : ids) {
                            holder.getView(id).setSelected(select);
                        }
                    }

                    // A null editMode leaves the edit views untouched; a non-null value requires
                    // an "edit" key in idGroups and sets those views' visibility from it.
                    if (stkAdapter.editMode != null) {
                        int[] ids = groups.get("edit");
                        for (int id : ids) {
                            holder.setVisible(id, stkAdapter.editMode);
                        }
                    }

                    binding.setVariable(BR.item, item);
                    // Applies the new item at once instead of on the next frame, so a recycled row
                    // does not briefly show its previous item.
                    binding.executePendingBindings();
                }
                break;

            // Although this case is written after default, a switch matches by value, so type 1
            // still lands here.
            case 1:
                FilterBean filterBean = (FilterBean) item;
                // Only the row at the adapter's selectedPosition gets the highlight; passing 0
                // clears the background on all other rows.
                holder.setBackgroundResource(R.id.ll_content_filter, holder.getBindingAdapterPosition() == ((FilterAdapter) adapter).selectedPosition ? R.drawable.bg_filter_selected : 0);
                // A pic of 0 means no image, so the default filter icon is shown instead.
                if (filterBean.getPic() != 0) {
                    holder.setImageResource(R.id.iv_filter_filter, filterBean.getPic());
                } else {
                    holder.setImageResource(R.id.iv_filter_filter, R.drawable.ic_filter_default);
                }
                ((ImageFilterView) holder.getView(R.id.iv_filter_filter)).setColorFilter(Color.parseColor(filterBean.getColor()), PorterDuff.Mode.LIGHTEN);
                holder.setText(R.id.tv_filter_name, filterBean.getName());
                break;
        }
    }
}
