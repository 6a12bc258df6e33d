/*
 * Makes tv_title_onboard_5 invisible once its animation ends, keeping the title's layout space;
 * nothing else changes, and the start and repeat callbacks are empty.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the onboarding title when the animation ends.
 */
class HideTitleOnboardAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideTitleOnboardAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.tv_title_onboard_5.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
