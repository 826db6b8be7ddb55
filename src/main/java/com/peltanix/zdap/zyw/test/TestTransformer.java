/*
 * Page transformer for ViewPager2. Pages between -1 and 0 are drawn normally. Pages between 0 and
 * 1 stay in place while they fade and shrink toward 0.75, and pages beyond ±1 are hidden.
 */
package com.peltanix.zdap.zyw.test;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class TestTransformer implements ViewPager2.PageTransformer{

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // The translation cancels the slide. At position 0.5 the page stays in place with
            // alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0f);
        }

    }
}
