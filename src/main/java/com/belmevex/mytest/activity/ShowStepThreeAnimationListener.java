/*
 * When its animation ends, moves the register or login flow chosen by isRegister to step 3,
 * passing false and no follow-up action.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

/**
 * Sets the login/register mode to step 3 when the animation ends.
 */
class ShowStepThreeAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final boolean isRegister;

    public ShowStepThreeAnimationListener(OnboardingActivity activity, boolean isRegister) {
        this.activity = activity;
        this.isRegister = isRegister;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.setAuthMode(isRegister, 3, false, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
