/*
 * Animation listener for OnboardingActivity that acts only when the animation ends: it hides
 * layout_register_onboard_5 and then calls animateAuthForm(1, false). Start and repeat are
 * ignored.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingAnimationListener implements Animation.AnimationListener {
    public OnboardingAnimationListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    public final OnboardingActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        OnboardingActivity onboardingActivity = this.activity;
        onboardingActivity.layout_register_onboard_5.setVisibility(View.GONE);
        onboardingActivity.animateAuthForm(1, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
