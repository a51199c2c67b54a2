/*
 * Gives each bound item horizontal insets from its adapter position and the adapter's item count,
 * using three widths fixed at construction.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a horizontal list, in pixels: startSpacing before the first item, endSpacing after the
 * last, spacing between items.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int startSpacing;
    public final int endSpacing;
    public final int spacing;

    public HorizontalSpacingItemDecoration(int startSpacing, int endSpacing, int spacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps the zero rect it was given.
        if (position < 0) {
            return;
        }
        // Each gap between neighbours comes only from the left inset of the item to its right. For
        // example, with 3 items, items 1 and 2 each get spacing and item 0 gets startSpacing.
        outRect.left = position == 0 ? startSpacing : spacing;
        // Only the last item gets a right inset. A single item gets both startSpacing and
        // endSpacing.
        if (position == state.getItemCount() - 1) {
            outRect.right = endSpacing;
        }
    }
}
