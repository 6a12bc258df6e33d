/*
 * Chains onboarding animations: when the watched animation finishes, it calls animateOnboard5Step
 * with step 1 and true, while the start and repeat callbacks are ignored.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

class OnboardingSlideOneListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public OnboardingSlideOneListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.animateOnboard5Step(1, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
