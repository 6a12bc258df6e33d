/*
 * When its animation ends, moves the onboarding auth flow to step 2 for the register or login form
 * chosen by isRegister, passing false and no follow-up action.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

/**
 * Sets the auth mode to step 2 when the animation ends.
 */
class ShowLoginStepAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final boolean isRegister;

    public ShowLoginStepAnimationListener(OnboardingActivity activity, boolean isRegister) {
        this.activity = activity;
        this.isRegister = isRegister;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.setAuthMode(isRegister, 2, false, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
