package com.peltanix.zdap.zyw.test;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer{

    private static final float MIN_SCALE = 0.85f;
    // 开启缩小动效时透明度范围 0.5f - 1.0f
    private static final float MIN_ALPHA = 0.5f;

    private boolean closeAni;

    public boolean isCloseAni() {
        return closeAni;
    }

    public void setCloseAni(boolean closeAni) {
        this.closeAni = closeAni;
    }

    @Override
    public void transformPage(View page, float position) {
        // When the animation is closed, the page keeps whatever transform it last had.
        if (closeAni){
            return;
        }
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) { // [-Infinity,-1)

            // This page is way off-screen to the left.  // only change opacity
            page.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            //缩放系数
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                // Shifts the page toward the centre to take up the gap left by the shrinking. The
                // vertical term reduces the shift.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // 动效开启，透明度逐渐变化 abcd映射
            // y = (x - a) / (b - a) * (d - c) + c 将任意区间[a, b]的x转为[c, d]的值为y
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * ( 1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }

    }
}
