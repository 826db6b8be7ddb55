/*
 * Adds half of space on every side of each item.
 */
package com.peltanix.zdap.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个条目四周各留 space/2，相邻两个条目之间正好隔 space（列表、网格、横向列表都适用）。
 */
public class SpacesItemDecoration4 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration4(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // An odd space puts the extra pixel on the right and bottom: 5 → 2 left/top, 3
        // right/bottom, 5 between neighbours.
        outRect.set(half, half, space - half, space - half);
    }
}
