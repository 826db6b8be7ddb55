/*
 * Spaces a two-column grid of 150 dp items. It takes the screen width, subtracts 47 dp and two
 * item widths, and halves the remainder. Half of that result goes to the right of even positions
 * and to the left of odd ones, and 20 dp goes below every item.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.DensityUtils;

public class SpacesItemDecoration5 extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, on a 1080 px screen where 47 dp is 141 px and 150 dp is 450 px, 1080 − 141
        // − 900 = 39, space is 19, and each inner gap is 9 px; integer division drops the
        // remainders.
        int totalWidth = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(YsxApplication.getConText(), 47) - DensityUtils.dp2px(YsxApplication.getConText(), 150) * 2;
        int space = (totalWidth) / 2;
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
            outRect.right = space / 2;
        } else {
            outRect.right = 0;
            outRect.left = space / 2;
        }
        outRect.bottom = DensityUtils.dp2px(YsxApplication.getConText(), 20);
    }
}
