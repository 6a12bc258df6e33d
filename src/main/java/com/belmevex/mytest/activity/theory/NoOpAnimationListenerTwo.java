/*
 * Animation listener with empty start, repeat and end callbacks; setting it on an animation lets
 * its events pass with no effect.
 */
package com.belmevex.mytest.activity.theory;

import android.view.animation.Animation;

class NoOpAnimationListenerTwo implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    public NoOpAnimationListenerTwo() {
    }
}
