/*
 * Decides on each move whether its parent may take the gesture, by comparing the move with the
 * position of the previous event.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    int mLastX = 0;
    int mLastY = 0;
    public VerticalRecyclerView(Context context) {
        super(context);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // A move of dx 12, dy 5 gives 12 - 5 > 0, so the parent may intercept; a move of
                // dx 3, dy 3 gives 0, and the list keeps the gesture, as it does for any mostly
                // vertical move.
                if (Math.abs(deltaX) - Math.abs(deltaY) > 0) {
                    //viewPager
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // recyclerView
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        // Stored for every action, including down, so the first move is measured from the
        // touch-down point.
        mLastX = x;
        mLastY = y;
        return super.dispatchTouchEvent(event);
    }
}
