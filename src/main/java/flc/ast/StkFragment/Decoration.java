/*
 * Item decoration for a grid RecyclerView that splits a horizontal spacing evenly between columns
 * and adds a bottom gap, with a separate bottom gap for the last row. Sizes are given in dp and
 * converted to pixels once, in the constructor.
 */
package flc.ast.StkFragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;

public class Decoration extends RecyclerView.ItemDecoration implements Serializable {
    public final int spanCount;
    public final int spacing;
    public final int bottomSpacing;
    /**
     * The -1 default means no last-row override, but the constructor replaces it with dp2px(0).
     */
    public int lastRowBottomSpacing = -1;

    public Decoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = SizeUtils.dp2px(spacing);
        this.bottomSpacing = SizeUtils.dp2px(bottomSpacing);
        this.lastRowBottomSpacing = SizeUtils.dp2px(0);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with 3 columns and 30 px spacing: the columns get left/right offsets of 0/20,
        // 10/10 and 20/0. Every item gives up 20 px in total, and each gap between neighbours is
        // 30 px.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.bottom = bottomSpacing;
        // Example: 7 items in 3 columns give ceil(7/3) = 3 rows, and position 6 falls in row 3,
        // the last one.
        int rowCount = (int) Math.ceil((double) parent.getAdapter().getItemCount() / spanCount);
        int currentRow = position / spanCount + 1;
        if (currentRow == rowCount && lastRowBottomSpacing != -1) {
            outRect.bottom = lastRowBottomSpacing;
        }
    }
}
