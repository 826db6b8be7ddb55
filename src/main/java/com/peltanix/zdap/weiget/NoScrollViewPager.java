/*
 * A ViewPager whose swipe handling can be turned off with setNoScroll. In the constructor it
 * registers its own page-change listener that forwards every event to pageChangeListener. That
 * listener also reports one slide direction per drag, taken from the page where the drag began and
 * the first scroll with a nonzero offset.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势翻页的 ViewPager（默认可以滑动）。
 * 另外通过 PageStateChangeListener 报告每次拖动的方向：0 向左滑（去下一页），1 向右滑（回上一页）。
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = false;
    private PageStateChangeListener pageChangeListener;
    /** 本次拖动是否已报告过方向 */
    private boolean directionReported;
    /**
     * Current page recorded when a drag starts.
     */
    private int dragStartItem;

    public interface PageStateChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);

        void onSlideDirection(int direction);
    }

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!directionReported && positionOffsetPixels != 0 && pageChangeListener != null) {
                    // 拖动中：position 仍是起始页说明手指向左滑，向下一页去；否则是向右回上一页
                    directionReported = true;
                    // With dragStartItem 3, moving toward page 4 reports position 3 and gives 0;
                    // moving toward page 2 reports position 2 and gives 1.
                    pageChangeListener.onSlideDirection(position == dragStartItem ? 0 : 1);
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    // Only a user drag arms the direction report.
                    directionReported = false;
                    dragStartItem = getCurrentItem();
                } else if (state == SCROLL_STATE_IDLE) {
                    // Idle disarms it, so later animated page changes from code, which settle
                    // without dragging, report no direction.
                    directionReported = true;
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Starts disarmed, so scrolls before the first drag report nothing.
        directionReported = true;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setPageChangeListener(PageStateChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is set, super is skipped entirely and false is returned, so the pager
        // neither handles nor steals the gesture.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
