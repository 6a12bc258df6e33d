/*
 * Animation listener that ignores start and repeat and throws NullPointerException through throw
 * null when the animation ends.
 */
package com.belmevex.mytest.fragment.review;

import android.view.animation.Animation;

class ThrowingEndAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
