// Replacement for ViewAnimator (com.github.florent37.viewanimator), written from the app's
// calls: callbacks of a running animation.
package com.github.florent37.viewanimator;

public class AnimationListener {

    private AnimationListener() {
    }

    /** Called once the animation has ended. */
    public interface Stop {
        void onStop();
    }
}
