// Replacement for ViewAnimator (com.github.florent37.viewanimator), written from the app's calls:
// ViewAnimator.animate(views) starts a fluent AnimationBuilder; start() plays all the properties
// it collected together, as ObjectAnimators in one AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public class ViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();

    ViewAnimator(List<Animator> animators, long duration, android.animation.TimeInterpolator interpolator,
                 final AnimationListener.Stop stop) {
        animatorSet.playTogether(animators);
        if (duration >= 0) {
            animatorSet.setDuration(duration);
        }
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (stop != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    stop.onStop();
                }
            });
        }
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    void play() {
        animatorSet.start();
    }
}
