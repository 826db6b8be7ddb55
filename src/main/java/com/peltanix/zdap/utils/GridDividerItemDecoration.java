/*
 * Draws a 1dp light-grey divider on the right and bottom of every RecyclerView child:
 * getItemOffsets reserves that strip and onDraw paints it under the items.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每个格子右边和下边画一条 1dp 的浅灰线。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public GridDividerItemDecoration(Context context) {
        // Math.max keeps the line at least one pixel wide when the dp conversion rounds to 0.
        size = Math.max(1, DensityUtils.dp2px(context, 1));
        paint.setColor(Color.parseColor("#EEEEEE"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The right strip runs to bottom + size, so it also fills the corner where the lines
            // meet; a child at (0,0,100,100) with size 3 gets (100,0,103,103) and (0,100,103,103).
            c.drawRect(right, top, right + size, bottom + size, paint);
            c.drawRect(left, bottom, right + size, bottom + size, paint);
        }
    }
}
