/*
 * Two-column decoration that splits the screen width left over after two fixed-width items, so
 * that paired items sit one full gap apart.
 */
package com.peltanix.zdap.other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.app.YsxApplication;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration{
    private int column = 2;
    private float paddingWidth = 1;

    public SpacesItemDecoration2(float paddingWidth) {
        this.paddingWidth = paddingWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This assumes items 139dp wide: on a 1080px screen at density 3 with paddingWidth 15, the
        // result is 1080 - 45 - 834 = 201, so each side gets 100 after integer division.
        int gapWidth = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dp2px(paddingWidth) - DensityUtil.dp2px(139)*column;
        int position = parent.getChildAdapterPosition(view);
        // Even positions are left-column items, so only their right edge gets half the gap.
        if (position%2 == 0){
            outRect.left = 0;
            outRect.right = gapWidth/2;
        }else{
            outRect.right = 0;
            outRect.left = gapWidth/2;
        }
    }
}
