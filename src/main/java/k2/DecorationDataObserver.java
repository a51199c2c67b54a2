package k2;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.StickyItemDecoration;

/**
 * Watches the adapter of a StickyItemDecoration: when the data changes, the pinned header is
 * bound again on the next draw.
 */
public final class DecorationDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyItemDecoration decoration;

    public DecorationDataObserver(StickyItemDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        StickyItemDecoration.resetHeadPosition(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        StickyItemDecoration.resetHeadPosition(decoration);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        StickyItemDecoration.resetHeadPosition(decoration);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyItemDecoration.resetHeadPosition(decoration);
    }
}
