/*
 * Asks the parent not to intercept any touch event, so this list keeps every gesture it receives,
 * such as inside a pager. Overscroll position and clamp state are recorded in fields before the
 * normal overscroll handling runs.
 */
package com.peltanix.zdap.zyw.Weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    private int startX;
    private int startY;
    private boolean mClampedY;
    private int mLastMotionY;
    private int mScrollY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        mScrollY = scrollY;
        mClampedY = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on each event, not just on press, so the parent cannot take the gesture back
        // partway through.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }


}
