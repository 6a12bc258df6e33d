/*
 * Ends an onboarding transition: when its animation finishes, it sets
 * OnboardingActivity.transitioning back to false. The start and repeat callbacks do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

/**
 * Clears the transitioning flag when the animation ends.
 */
class ClearTransitionFlagAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;

    public ClearTransitionFlagAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.transitioning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
