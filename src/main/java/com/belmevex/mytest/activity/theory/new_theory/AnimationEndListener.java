/*
 * An Animation.AnimationListener whose start, repeat and end callbacks are all empty, so passing
 * it to an animation attaches no behaviour to any of those events.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation param1Animation) {}
    @Override
    public final void onAnimationRepeat(Animation param1Animation) {}
    @Override
    public final void onAnimationStart(Animation param1Animation) {}

    public AnimationEndListener() {}
}
