package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.OnHeadChangeListener;

/**
 * Holds the pinned copy of a list's group header above the list. StickyItemDecoration tells it which
 * header is on top (headPosition) and how far the next header pushes it up (offset).
 */
public class StickyHeadContainer extends FrameLayout {
    /** Adapter position of the header shown; Integer.MIN_VALUE forces a rebind. */
    public int headPosition = Integer.MIN_VALUE;
    public int offset;
    public int lastOffset;
    public OnHeadChangeListener onHeadChangeListener;

    public StickyHeadContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getChildHeight() {
        return getChildAt(0).getHeight();
    }

    /** The header pinned last, whose group the pinned select-all acts on. */
    public int getLastStickyHeadPosition() {
        return headPosition;
    }

    public void setDataCallback(OnHeadChangeListener listener) {
        onHeadChangeListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout puts the child back at the top; the pushed-up offset is applied again.
        View child = getChildAt(0);
        if (child != null && offset != 0) {
            child.offsetTopAndBottom(offset);
        }
    }
}
