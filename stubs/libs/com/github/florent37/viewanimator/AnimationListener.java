// Stand-in for ViewAnimator (not served): callbacks of an animation.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
