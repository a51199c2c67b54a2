package flc.ast.StkFragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Needs fragment.mAdapter and fragment.mDecoration to be set before the first layout pass.
 */
public final class StkSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StkBaseListFragment fragment;

    public StkSpanSizeLookup(StkBaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Items of this special view type take the whole row
        return fragment.mAdapter.getItemViewType(position) == 268436821 ? fragment.mDecoration.spanCount : 1;
    }
}
