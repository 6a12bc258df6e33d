/*
 * When its animation ends, it hides iv_mytest_onboard_5 with INVISIBLE, so the image's space stays
 * reserved, then chains to animateOnboard5Step(2, false). Start and repeat do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Handles onboard image change animations.
 */
class HideOnboardImageAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideOnboardImageAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hide image, then start animation 2
        activity.iv_mytest_onboard_5.setVisibility(View.INVISIBLE);
        activity.animateOnboard5Step(2, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
