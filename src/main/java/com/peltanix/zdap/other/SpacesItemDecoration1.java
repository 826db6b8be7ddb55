/*
 * RecyclerView decoration that shifts each grid item right by a gap proportional to its column
 * index, leaving the other three edges at zero.
 */
package com.peltanix.zdap.other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration1 extends RecyclerView.ItemDecoration{
    private int itemSpaceLeft;
    private int itemSpaceCenter;
    private int itemNum;

    private int space;
    private int column;


    public SpacesItemDecoration1(int itemSpaceLeft, int itemSpaceCenter, int itemNum){
        this.itemSpaceLeft = itemSpaceLeft;
        this.itemSpaceCenter = itemSpaceCenter;
        this.itemNum = itemNum;
    }

    public SpacesItemDecoration1(int space, int column) {
        this.space = space;
        this.column = column;
    }

    public SpacesItemDecoration1() {

    }

    public SpacesItemDecoration1(int space1){
        this.space = space1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items are assumed to fill rows left to right; for example, with space 10 and column 3,
        // position 4 gives columnIndex 1 and a left offset of 10, while the first column always
        // gets 0.
        int columnIndex = position % column;

        outRect.left = space * columnIndex;

    }
}
