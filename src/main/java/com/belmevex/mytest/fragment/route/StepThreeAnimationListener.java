/*
 * Animation listener that chains the next stage: when the animation it is attached to ends, the
 * fragment runs animateStep(3), while start and repeat events are ignored.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

class StepThreeAnimationListener implements Animation.AnimationListener {
    public final RouteDetailFragment fragment;
    public StepThreeAnimationListener(RouteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animateStep(3);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
