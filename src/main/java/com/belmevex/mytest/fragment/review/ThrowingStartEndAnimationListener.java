/*
 * Animation listener that throws NullPointerException through throw null on both start and end, so
 * an animation using it fails as soon as it starts.
 */
package com.belmevex.mytest.fragment.review;

import android.view.animation.Animation;

class ThrowingStartEndAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        throw null;
    }
}
