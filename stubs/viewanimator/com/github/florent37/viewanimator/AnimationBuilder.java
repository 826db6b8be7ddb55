// Replacement for ViewAnimator (com.github.florent37.viewanimator), written from the app's calls:
// collects the properties to animate on the views given to ViewAnimator.animate.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Each property call adds one ObjectAnimator per view to a list that start() plays together; a
 * duration left at -1 keeps the Android animators' default, while the library's builder has a
 * default duration of its own.
 */
public class AnimationBuilder {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private boolean valuesInDp;
    private long duration = -1;
    private TimeInterpolator interpolator;
    private AnimationListener.Stop onStop;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    /** Values of the following translations are in dp rather than pixels. */
    public AnimationBuilder dp() {
        valuesInDp = true;
        return this;
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", valuesInDp ? toPx(x) : x);
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    /** Moves each view's x/y (its position in the parent) along path. */
    public AnimationBuilder path(Path path) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder accelerate() {
        this.interpolator = new AccelerateInterpolator();
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stop) {
        this.onStop = stop;
        return this;
    }

    public ViewAnimator start() {
        ViewAnimator animator = new ViewAnimator(animators, duration, interpolator, onStop);
        animator.play();
        return animator;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    private float[] toPx(float[] dp) {
        float density = views.length > 0 ? views[0].getResources().getDisplayMetrics().density : 1f;
        float[] px = new float[dp.length];
        for (int i = 0; i < dp.length; i++) {
            px[i] = dp[i] * density;
        }
        return px;
    }
}
