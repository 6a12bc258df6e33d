/*
 * Animation listener that chains the next stage: when the animation it is attached to ends, the
 * fragment runs animateStep(2), while start and repeat events are ignored.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

class StepTwoAnimationListener implements Animation.AnimationListener {
    public final RouteDetailFragment fragment;
    public StepTwoAnimationListener(RouteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animateStep(2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
