/*
 * Replacement for banner 1.4 (com.youth.banner.Transformer), written from the app's calls: the page
 * transformers a banner can use (Default: plain sliding).
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
