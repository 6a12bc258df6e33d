/*
 * Animation listener whose start, repeat and end callbacks all have empty bodies, so attaching it
 * to an animation adds no reaction.
 */
package com.belmevex.mytest.activity.theory;

import android.view.animation.Animation;

class NoOpAnimationListenerOne implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    public NoOpAnimationListenerOne() {
    }
}
