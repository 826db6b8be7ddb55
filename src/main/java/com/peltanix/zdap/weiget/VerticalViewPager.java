/*
 * Makes a ViewPager page vertically by swapping touch axes and offsetting its pages. Scrolling
 * starts disabled; VerticalCompatRecyclerview calls setNoScroll to toggle it during its own touch
 * handling. While noScroll is true, both touch hooks return false, so events pass to the children.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) {
                view.setAlpha(1);
                // Cancels the pager's horizontal slide and moves the page vertically instead; at
                // position 0.5 on a 1080 by 1920 page, the translation is -540 horizontally and
                // 960 vertically.
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }

    /*swap XY coord*/
    private MotionEvent swapXY(MotionEvent motionEvent) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other's range: on a 1080 by 1920 view, a touch at (540, 480)
        // becomes (270, 960).
        float newX = (motionEvent.getY() / height) * width;
        float newY = (motionEvent.getX() / width) * height;
        motionEvent.setLocation(newX, newY);
        return motionEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap a second time restores the original point, so children see unchanged
        // coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        return super.onTouchEvent(swapXY(ev));

    }

    private boolean noScroll = true;

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
