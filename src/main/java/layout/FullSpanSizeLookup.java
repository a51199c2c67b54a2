package layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Span lookup of a grid where rows of one view type (the group headers) take the whole row; the
 * other rows keep the lookup the grid had before.
 */
public final class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;
    public final int fullSpanType;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup oldLookup;

    public FullSpanSizeLookup(RecyclerView.Adapter adapter, int fullSpanType, GridLayoutManager layoutManager,
            GridLayoutManager.SpanSizeLookup oldLookup) {
        this.adapter = adapter;
        this.fullSpanType = fullSpanType;
        this.layoutManager = layoutManager;
        this.oldLookup = oldLookup;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == fullSpanType) {
            return layoutManager.getSpanCount();
        }
        return oldLookup == null ? 1 : oldLookup.getSpanSize(position);
    }
}
