/*
 * Nested scroll view that decides on each move whether a drag is horizontal or vertical, so outer
 * containers can react. On down and other non-move events it asks its parent not to intercept. On
 * a move it compares the change since the last event and either releases the touch to its
 * grandparent or claims it, reporting the choice through OnEnableScroll. The last coordinates are
 * stored after every event.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

public class MyNestScrollView extends NestedScrollView {
    ViewParent mViewParent;
    /**
     * Coordinates of the previous event, updated after every dispatch, so the first move is
     * measured from the down point.
     */
    int mLastX;
    int mLastY;
    private OnEnableScroll onEnableScroll;

    public MyNestScrollView(Context context) {
        super(context);
    }

    public MyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public OnEnableScroll getOnEnableScroll() {
        return onEnableScroll;
    }

    public void setOnEnableScroll(OnEnableScroll onEnableScroll) {
        this.onEnableScroll = onEnableScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            //父视图不拦截
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            //滑动
            case MotionEvent.ACTION_MOVE:
                //x轴滑动的偏移量
                int dx = x - mLastX;
                //y轴滑动的偏移量
                int dy = y - mLastY;
                //判断是横向滑动还是竖向滑动，true为横 false为竖
                boolean difference = Math.abs(dx) - Math.abs(dy) >  0 ? true : false;
                // For example, dx = 30 and dy = 10 give 20 > 0, which counts as horizontal; equal
                // magnitudes count as vertical. Horizontal lets the grandparent intercept and
                // reports false. Vertical keeps the touch here and reports true.
                if (difference) {
                    if (onEnableScroll!=null)
                        onEnableScroll.scroll(false);
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (onEnableScroll!=null)
                        onEnableScroll.scroll(true);
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);

                }
                break;
            default:
                //父视图不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        mLastX = x;
        mLastY = y;

        // The event still goes through normal NestedScrollView handling, whatever was decided
        // above.
        return super.dispatchTouchEvent(ev);
    }

    private void getMyParent() {
        if (mViewParent == null) {
            mViewParent = getParent();
        } else if (mViewParent instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) mViewParent;
            return;
        } else {
            getMyParent();
        }
    }

    /**
     * Receives false for a horizontal move and true for a vertical one.
     */
    public interface OnEnableScroll{
        void scroll(boolean enableScroll);
    }
}
