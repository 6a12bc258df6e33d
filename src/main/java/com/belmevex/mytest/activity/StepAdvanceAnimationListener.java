/*
 * Chains the intro animation: only a listener built with step 0 starts animateIntroStep(1, true)
 * when its animation ends, and a listener for any other step does nothing.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

/**
 * Advances the intro animation when step 0 ends.
 */
class StepAdvanceAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final int step;

    public StepAdvanceAnimationListener(OnboardingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (step == 0) {
            // After step 0, animate step 1
            activity.animateIntroStep(1, true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
