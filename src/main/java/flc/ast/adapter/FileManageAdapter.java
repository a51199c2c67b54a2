/*
 * Adapter for a sectioned media list: items whose selected flag is true act as section heads, and
 * the items after a head, up to the next head, form its section. Heads span the full row in grid
 * and staggered layouts; other rows are typed as picture or video. In edit mode each row shows a
 * choose box; mSelectEntity holds chosen items by position and mSelectAllPos the heads whose
 * sections are fully chosen, and setSelect and setSelectAll keep the two in step.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BR;
import flc.ast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import layout.FullSpanSizeLookup;

import file.model.SelectedMedia;

import flc.ast.provider.FileManageItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

@Keep
public class FileManageAdapter extends StkProviderMultiAdapter<SelectedMedia> {

    /**
     * View type for head rows, compared against by the span lookup and by onViewAttachedToWindow.
     */
    public static int SELECT_ADAPTER_HEAD = 9;

    private final int mPicture = 10001;
    private final int mVideo = 10002;

    private boolean isEdit = false;
    /**
     * Chosen items keyed by adapter position, iterated in the order they were put.
     */
    private final LinkedHashMap<Integer, SelectMediaEntity> mSelectEntity;
    private final Map<Integer, String> mSelectTexts;
    /**
     * Positions of heads whose whole section is chosen.
     */
    private List<Integer> mSelectAllPos;

    public FileManageAdapter(int layoutResId) {
        super(layoutResId);
        addItemProvider(new FileManageItemProvider(this, 0));
        addItemProvider(new FileManageItemProvider(this, 2));
        addItemProvider(new FileManageItemProvider(this, 1));
        mSelectEntity = new LinkedHashMap<>();
        mSelectTexts = new HashMap<>();
        mSelectAllPos = new ArrayList<>();
    }

    @Override
    public int getDefItemViewType(int position) {
        SelectMediaEntity selectMediaEntity = getItem(position).media;
        // Head rows get the head type before the media type is checked; other media types fall
        // back to the base adapter's type.
        if (getItem(position).selected) {
            return SELECT_ADAPTER_HEAD;
        } else {
            if (selectMediaEntity.getType() == MediaType.Type.IMAGE) {
                return mPicture;
            } else if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                return mVideo;
            }
        }
        return super.getDefItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Installs a FullSpanSizeLookup given this adapter, the head type and the manager's
            // previous lookup; this runs on every attach, each time wrapping whatever lookup is
            // current.
            gridLayoutManager.setSpanSizeLookup(new FullSpanSizeLookup(this, SELECT_ADAPTER_HEAD, gridLayoutManager, spanSizeLookup));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // In a staggered grid, only head rows span all columns.
            lp.setFullSpan(getItemViewType(holder.getLayoutPosition()) == SELECT_ADAPTER_HEAD);
        }
    }

    private void binding(@NonNull BaseViewHolder helper, SelectedMedia item) {
        ViewDataBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        // The choose box is visible only in edit mode, which setEdit refreshes for all rows.
        helper.setVisible(R.id.cl_choose_file, isEdit);
        if (dataBinding != null) {
            // Selection is looked up by the holder's current position, the same keys setSelect and
            // setSelectAll store.
            int position = helper.getBindingAdapterPosition();
            SelectMediaEntity selectEntity = mSelectEntity.get(position);
            setSelect((ViewGroup) dataBinding.getRoot(), selectEntity != null);
            String selectText = mSelectTexts.get(position);
            dataBinding.setVariable(BR.selectedItem, selectText);
            dataBinding.setVariable(BR.selectMediaHolderBean, item.media);
            dataBinding.executePendingBindings();
        }
    }

    public void clear() {
        // Each chosen position is removed and its row refreshed, over a copy of the entries.
        for (Map.Entry<Integer, SelectMediaEntity> item : new ArrayList<>(mSelectEntity.entrySet())) {
            mSelectEntity.remove(item.getKey());
            notifyItemChanged(item.getKey());
        }
        // Heads get the same treatment; as item is an Integer, remove drops that value rather than
        // the element at that index.
        for (Integer item : new ArrayList<>(mSelectAllPos)) {
            mSelectAllPos.remove(item);
            notifyItemChanged(item);
        }
    }

    public ArrayList<SelectMediaEntity> getSelectData() {
        // A new list in choosing order, so changing it leaves the adapter's map as it is.
        return new ArrayList<>(mSelectEntity.values());
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect(int position) {
        return mSelectEntity.get(position) != null;
    }

    public boolean isSelectAll(int position) {
        return mSelectAllPos.contains(position);
    }

    public int selSize() {
        return mSelectEntity.size();
    }

    /**
     * Rebinds every row so each shows or hides its choose box.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        mSelectTexts.clear();
        SelectMediaEntity entity = mSelectEntity.get(position);
        if (entity == null) {
            mSelectEntity.put(position, getItem(position).media);
            notifyItemChanged(position);
            // Find the head of this item's section.
            int index = position;
            int headPos;
            while (true) {
                // Walking back from the item; if no head is found before position 0, headPos falls
                // back to 0 and index ends at -1, so the scan below starts at position 0.
                if (--index < 0) {
                    headPos = 0;
                    break;
                }
                if (getItem(index).selected) {
                    headPos = index;
                    break;
                }
            }
            // Mark the head as fully selected once every item of its section is selected.
            int size = getValidData().size();
            // Scanning forward, the first unchosen item ends the method; reaching the list end or
            // the next head marks the head. E.g. head 2 over items 3 to 5 with 3 and 5 chosen:
            // choosing 4 scans 3, 4, 5, then reaches 6 and adds 2.
            int pos = index;
            while (true) {
                if (++pos >= size || getItem(pos).selected) {
                    mSelectAllPos.add(headPos);
                    notifyItemChanged(headPos);
                    return;
                }
                if (mSelectEntity.get(pos) == null) {
                    return;
                }
            }
        } else {
            // Unchoosing an item clears the full mark of the nearest head before it, found by
            // walking back; with no head before it nothing is cleared.
            mSelectEntity.remove(position);
            notifyItemChanged(position);
            while (--position >= 0) {
                if (getItem(position).selected) {
                    mSelectAllPos.remove(Integer.valueOf(position));
                    notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    public void setSelectAll(int position) {
        int size = getValidData().size();
        // Toggles a whole section from its head: each item after position up to the next head or
        // the list end is chosen or unchosen, and the head row is refreshed last.
        if (!mSelectAllPos.contains(position)) {
            mSelectAllPos.add(position);
            int index = position;
            do {
                // The ++index argument is evaluated before getItem(index), so both use the next
                // position; e.g. head 2 with the next head at 5 chooses 3 and 4.
                mSelectEntity.put(++index, getItem(index).media);
                notifyItemChanged(index);
            } while (index + 1 < size && !getItem(index + 1).selected);
        } else {
            mSelectAllPos.remove(Integer.valueOf(position));
            int index = position;
            do {
                mSelectEntity.remove(++index);
                notifyItemChanged(index);
            } while (index + 1 < size && !getItem(index + 1).selected);
        }
        notifyItemChanged(position);
    }

    public void setSelectAll() {
        int count = getValidData().size();
        // Marks every head as full and chooses every non-head not already chosen; it sends no
        // change notifications itself.
        for (int i = 0; i < count; i++) {
            SelectedMedia selectedMedia = getItem(i);
            if (selectedMedia.selected) {
                if (!mSelectAllPos.contains(i)) {
                    mSelectAllPos.add(i);
                }
            } else {
                // containsValue compares entities with equals, so media already chosen under any
                // position is not added again.
                if (!mSelectEntity.containsValue(selectedMedia.media)) {
                    mSelectEntity.put(i, selectedMedia.media);
                }
            }
        }
    }

    public boolean toggleEditMode() {
        setEdit(!isEdit);
        return isEdit;
    }

    /**
     * Recurses through the row's views and sets the selected state on leaf views only, so
     * selectors in nested layouts follow the choice.
     */
    private void setSelect(ViewGroup viewGroup, boolean selected) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child =  viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setSelect((ViewGroup) child, selected);
            } else {
                child.setSelected(selected);
            }
        }
    }

    // Static accessors for FileManageItemProvider, which binds the rows of this adapter.
    public static void bindHolder(FileManageAdapter adapter, BaseViewHolder helper, SelectedMedia item) {
        adapter.binding(helper, item);
    }

    /**
     * Returns the live list, so changes made through it affect the adapter directly.
     */
    public static List<Integer> getSelectAllPositions(FileManageAdapter adapter) {
        return adapter.mSelectAllPos;
    }

    public static boolean isEditing(FileManageAdapter adapter) {
        return adapter.isEdit;
    }
}
