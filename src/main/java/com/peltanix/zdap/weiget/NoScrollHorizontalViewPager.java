/*
 * A ViewPager that never intercepts or handles touch, so swipes pass to its children and pages
 * change only from code. The one-argument setCurrentItem is redirected to the non-animated jump.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势左右滑动的 ViewPager，只随标签切换页面（切换时不做滑动动画）。
 */
public class NoScrollHorizontalViewPager extends ViewPager {

    public NoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is changed; setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
