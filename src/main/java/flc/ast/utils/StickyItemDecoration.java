/*
 * Keeps a separate head container pinned above a RecyclerView, showing a copy of the nearest
 * header item at or above the first visible row. On each draw pass, onDraw finds the first visible
 * position, walks back to the closest item whose view type equals headerViewType, and stores it in
 * stickyPosition. It then binds that position into headContainer only when it changed, and pushes
 * the container up while the next header scrolls in. The container is hidden when sticking is off
 * or no header applies. headContainer and headerViewType must be set before a draw in which a
 * header is found, because headContainer is then read without a null check.
 */
package flc.ast.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import flc.ast.activity.MultiResultCallback;
import flc.ast.view.StickyHeadContainer;

import k2.DecorationDataObserver;

import listener.OnHeadChangeListener;

/**
 * 粘性头部分割线
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter seen on the last draw, compared by reference so that swapping adapters is
     * detected.
     */
    public RecyclerView.Adapter adapter;

    public StickyHeadContainer headContainer;

    /**
     * -1 means no header has been found for the current adapter.
     */
    public int stickyPosition; //吸附在顶部的 头部的位置
    public int firstVisiblePosition;
    /**
     * Filled only for staggered grids, holding one first-visible position per span.
     */
    public int[] spanFirstPositions;

    public boolean stickyEnabled; //是否开启吸附功能
    public int headerViewType;//头部 view类型
    public MultiResultCallback listener; //负责偏移、显示和隐藏吸附的头部容器

    /**
     * 重置头部容器记录的吸附位置
     */
    public static void resetHeadPosition(StickyItemDecoration decoration) {
        // MIN_VALUE never equals a real adapter position, so the next draw treats the head as
        // changed and calls bindItem again.
        decoration.headContainer.headPosition = Integer.MIN_VALUE;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A new adapter resets stickyPosition and gets a DecorationDataObserver that refers back
        // to this decoration.
        if (this.adapter != adapter) {
            this.adapter = adapter;
            stickyPosition = -1;
            if (this.adapter != null) {
                this.adapter.registerAdapterDataObserver(new DecorationDataObserver(this));
            }
        }

        if (adapter == null) return;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanFirstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanFirstPositions);
            // Takes the smallest per-span position, e.g. spans showing 7 and 5 give 5.
            firstVisiblePosition = Integer.MAX_VALUE;
            for (int position : spanFirstPositions) {
                firstVisiblePosition = Math.min(position, firstVisiblePosition);
            }
        } else {
            // Layout managers of any other type are treated as if scrolled to the top.
            firstVisiblePosition = 0;
        }

        int currentPosition = firstVisiblePosition;
        int adjPosition = -1;
        // Scans backwards from the first visible position. With headers at 0 and 6 and first
        // visible 9, it checks 9, 8, 7 and stops at 6. On an empty list the position is -1, so the
        // loop never runs.
        while (currentPosition >= 0) {
            int viewType = adapter.getItemViewType(currentPosition);
            if (headerViewType == viewType) { //先从当前位置往回找头部View是否存在
                adjPosition = currentPosition;
                break;
            }
            currentPosition--;
        }
        // When no header is found, stickyPosition keeps its previous value.
        if (adjPosition >= 0 && stickyPosition != adjPosition) {
            stickyPosition = adjPosition;
        }

        // The head is hidden when sticking is off, no header is known, or the first visible row
        // lies above the stored header. Setting MIN_VALUE makes the next visible draw rebind it.
        if (!stickyEnabled || firstVisiblePosition < stickyPosition || stickyPosition == -1) {
            //隐藏吸附的头部
            if (listener != null) {
                StickyHeadContainer container = (StickyHeadContainer) listener.target;
                container.headPosition = Integer.MIN_VALUE;
                container.setVisibility(View.INVISIBLE);
            }
            return;
        }

        //获取吸附的头部View和当前第一个可见的Item
        float centerX = (float) (c.getWidth() / 2);
        // Probes just below the pinned head's bottom edge at mid-width, to get the child that
        // would sit under it.
        float viewBottom = headContainer.getChildHeight() + 0.01f; //使当前第一个可见的Item 基本在吸附的头部下方
        View stickyView = parent.findChildViewUnder(centerX, viewBottom);

        //当前吸附的头部位置
        int stickyPos = stickyPosition;

        //吸附位置变化时绑定数据
        OnHeadChangeListener headListener = headContainer.onHeadChangeListener;
        // Rebinds only on a position change, so plain scrolling within one section costs no bind.
        // The listener must be a MultiResultCallback or the cast throws.
        if (headListener != null && headContainer.headPosition != stickyPos) {
            ((MultiResultCallback) headListener).bindItem(stickyPos);
        }
        headContainer.headPosition = stickyPos;

        int moveY = 0;
        int stickyViewAdapterPos = parent.getChildAdapterPosition(stickyView);
        //遍历到的ChildView位置有效 且为吸附的头部view类型，即表示吸附头部view需要跟随偏移了
        if (stickyViewAdapterPos != -1) {
            int stickyViewAdapterViewType = adapter.getItemViewType(stickyViewAdapterPos);
            // Pushes the head up when the next header shows below the top. For a head 100 px tall
            // and a header top at 40, moveY = 40 - 100 = -60.
            if (headerViewType == stickyViewAdapterViewType && stickyView.getTop() > 0) { //粘性头部view只有在头部View显示出来才需要偏移
                moveY = stickyView.getTop() - headContainer.getChildHeight();
            }
        }
        //偏移吸附的头部view并显示
        if (listener != null) {
            StickyHeadContainer container = (StickyHeadContainer) listener.target;
            // offsetTopAndBottom moves relative to the current place, so only the difference is
            // applied. For example, going from lastOffset -20 to moveY -60 shifts the child by
            // -40.
            if (container.lastOffset != moveY) {
                container.offset = moveY;
                ViewCompat.offsetTopAndBottom(container.getChildAt(0), container.offset - container.lastOffset);
            }
            container.lastOffset = container.offset;
            container.setVisibility(View.VISIBLE);
        }
    }
}
