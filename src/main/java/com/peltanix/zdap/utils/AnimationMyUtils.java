/*
 * Plays a short horizontal shake on a view.
 */
package com.peltanix.zdap.utils;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 输入有误时的左右抖动提示。
 */
public class AnimationMyUtils {

    /**
     * 水平抖动 10px，往返 5 次，共 500ms。
     */
    public static void shake(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation anim = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator outputs a sine between −1 and 1, so the view swings both left and
        // right of its place and ends where it started.
        anim.setInterpolator(new CycleInterpolator(5));
        anim.setDuration(500);
        view.startAnimation(anim);
    }
}
