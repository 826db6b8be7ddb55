/*
 * Gives each grid item a left gap that grows with its column and a fixed 20 dp gap below it. The
 * left gap is space times the column index, where the column index is position modulo the column
 * count. For example, space 10, column 3 and position 5 give column 2 and a left offset of 20 px.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.utils.DensityUtils;
import com.peltanix.zdap.app.YsxApplication;

public class SpacesItemDecoration3 extends RecyclerView.ItemDecoration {
    private int space;
    private int column, itemSpaceLeft, itemSpaceCenter, itemNum;

    public SpacesItemDecoration3(int space, int column) {
        this.space = space;
        this.column = column;
    }

    public SpacesItemDecoration3(int itemSpaceLeft, int itemSpaceCenter, int itemNum) {
        this.itemSpaceLeft = itemSpaceLeft;
        this.itemSpaceCenter = itemSpaceCenter;
        this.itemNum = itemNum;
    }

    public SpacesItemDecoration3(int space) {
        this.space = space;
    }

    public SpacesItemDecoration3(){};

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // A column count of 0 avoids the modulo and yields column 0, so every item gets no left
        // gap. Every constructor except the (space, column) one leaves the count at 0.
        int column = this.column == 0 ? 0 : position % this.column; // item column
        outRect.left = space * column;
        // The bottom gap is always 20 dp converted to pixels through the application context,
        // whatever space was given.
        outRect.bottom = DensityUtils.dp2px(YsxApplication.getConText(),20);
    }
}
