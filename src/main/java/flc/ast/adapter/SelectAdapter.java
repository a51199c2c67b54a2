/*
 * Media grid adapter whose rows are typed as image or video and rendered by two
 * SelectItemProviders. selectEntities holds the chosen positions in the order they were chosen,
 * and selectTexts holds each one's 1-based pick number, which bindItem shows along with the
 * selected state of the row's views.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BR;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import flc.ast.provider.SelectItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Keyed by adapter position; the LinkedHashMap keeps insertion order, which sets the
     * numbering.
     */
    public final LinkedHashMap<Integer, SelectMediaEntity> selectEntities;
    public final HashMap<Integer, String> selectTexts;

    public SelectAdapter() {
        super(3);
        addItemProvider(new SelectItemProvider(this, 0));
        addItemProvider(new SelectItemProvider(this, 1));
        this.selectEntities = new LinkedHashMap<>();
        this.selectTexts = new HashMap<>();
    }

    public static void bindItem(SelectAdapter adapter, BaseViewHolder holder, SelectMediaEntity mediaEntity) {
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null) {
            // Looks up by the holder's current position, the same keys setSelect stores.
            int position = holder.getBindingAdapterPosition();

            SelectMediaEntity selectMediaEntity = adapter.selectEntities.get(position);
            ViewGroup root = (ViewGroup) binding.getRoot();
            setChildrenSelected(root, selectMediaEntity != null);
            
            String select = adapter.selectTexts.get(position);
            binding.setVariable(BR.selectedItem, select);
            binding.setVariable(BR.selectMediaHolderBean, mediaEntity);
            binding.executePendingBindings();
        }
    }

    /**
     * Only leaf views get the selected state; container views are recursed into but not set.
     */
    public static void setChildrenSelected(ViewGroup group, boolean selected) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setChildrenSelected((ViewGroup) child, selected);
            } else {
                child.setSelected(selected);
            }
        }
    }

    @Override
    public final int getDefItemViewType(int position) {
        SelectMediaEntity mediaEntity = getItem(position);
        // 10001 for images and 10002 for videos, the same ids FileManageAdapter uses; other types
        // fall back to the base type.
        if (mediaEntity.getType() == MediaType.Type.IMAGE) {
            return 10001;
        } else {
            if (mediaEntity.getType() == MediaType.Type.VIDEO) {
                return 10002;
            }
            return super.getDefItemViewType(position);
        }
    }

    public final void setSelect(int position) {
        selectTexts.clear();
        SelectMediaEntity selectMediaEntity = selectEntities.get(position);
        if (selectMediaEntity == null) {
            // A new pick is not refreshed here; the renumber loop below refreshes it with the
            // others.
            selectEntities.put(position, getItem(position));
        } else {
            selectEntities.remove(position);
            // The removed row is refreshed here because the loop below no longer visits it.
            notifyItemChanged(position);
        }

        // Renumber the selection order of all selected items.
        for (Map.Entry<Integer, SelectMediaEntity> entry : selectEntities.entrySet()) {
            int key = entry.getKey();
            selectTexts.put(key, String.valueOf(selectTexts.size() + 1));
            notifyItemChanged(key);
        }
    }
}
