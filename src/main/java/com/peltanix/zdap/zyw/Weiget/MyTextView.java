/*
 * Reports the main direction of each finger movement over this text view. Every event stores its
 * position, and on a move the change from the previous event is compared by axis. If horizontal is
 * larger, onScrollLeftRight is called; otherwise onScrollTopDown is called. Overscroll values are
 * recorded in fields, and all events still reach TextView.
 */
package com.peltanix.zdap.zyw.Weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyTextView extends TextView {
    private int mLastMotionY;
    private int mLastMotionX;
    private int mScrollY;
    private int mScrollX;
    private boolean mClampedY;
    private boolean mClampedX;
    private OnScrllXY onScrllXY;

    public void setOnScrllXY(OnScrllXY onScrllXY) {
        this.onScrllXY = onScrllXY;
    }

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        mScrollY = scrollY;
        mScrollX  = scrollX;
        mClampedY = clampedY;
        mClampedX = clampedX;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        int x = (int)ev.getX() ;
        int y = (int)ev.getY() ;
        switch (action & MotionEvent.ACTION_MASK) {
            case  MotionEvent.ACTION_MOVE:
                int dx = x - mLastMotionX;
                int dy = y - mLastMotionY;
                // Compares magnitudes: dx = 5 and dy = -3 gives 5 - 3 > 0, so it counts as
                // left-right. A tie goes to top-down.
                if ((Math.abs(dx) - Math.abs(dy)) > 0) {
                    if(onScrllXY!=null){
                        onScrllXY.onScrollLeftRight();
                    }
                } else {//上下滑动
                    if(onScrllXY!=null){
                        onScrllXY.onScrollTopDown();
                    }
                }
                break ;
        }
        // Runs for every action, including down, so the first move is measured from the press
        // point.
        mLastMotionY = (int)ev.getY();
        mLastMotionX = (int)ev.getX() ;
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScrllXY {
        void onScrollLeftRight();

        void onScrollTopDown();

    }



}
