/*
 * Span lookup for StkBaseListFragment's grid. The adapter's empty view gets the full row width,
 * taken from the fragment's Decoration, and every other item gets one column.
 */
package flc.ast.StkFragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class StkSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StkBaseListFragment fragment;

    public StkSpanSizeLookup(StkBaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // The empty view takes the whole row
        return fragment.mAdapter.getItemViewType(position) == BaseQuickAdapter.EMPTY_VIEW ? fragment.mDecoration.spanCount : 1;
    }
}
