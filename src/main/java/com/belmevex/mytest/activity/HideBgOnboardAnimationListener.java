/*
 * At the end of its animation, bg_onboard_5_2 becomes invisible but keeps its layout space, and
 * animateOnboard5Step(0, false) starts the next onboard-5 animation. Start and repeat callbacks
 * are empty.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Handles bg_onboard_5_2 animations.
 */
class HideBgOnboardAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideBgOnboardAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hide bg, then animate image step 0
        activity.bg_onboard_5_2.setVisibility(View.INVISIBLE);
        activity.animateOnboard5Step(0, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
