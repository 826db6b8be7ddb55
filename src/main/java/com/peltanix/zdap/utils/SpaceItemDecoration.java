/*
 * Spaces RecyclerView items with a left and top offset only: grid and staggered layouts get a
 * column index from their span count, horizontal linear lists get left gaps, and every other
 * layout is treated as a single column.
 */
package com.peltanix.zdap.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 条目之间的间距：horizontal 是左右相邻条目的间隔，vertical 是上下相邻条目的间隔。
 * 第一列左边、第一行上边不留白。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position; its offsets are left as they are.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean horizontalList = false;
        // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it.
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            spanIndex = position % spanCount;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            spanIndex = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                    ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                    : position % spanCount;
        } else if (lm instanceof LinearLayoutManager) {
            horizontalList = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        }
        if (horizontalList) {
            // 横向列表：每个条目都是同一行，只在左边留间隔
            outRect.left = position > 0 ? horizontal : 0;
            return;
        }
        // Grid example: spanCount 3, position 4 → spanIndex 1, so left = horizontal and top =
        // vertical; position 2 gets left = horizontal, top 0.
        outRect.left = spanIndex > 0 ? horizontal : 0;
        outRect.top = position >= spanCount ? vertical : 0;
    }

}
