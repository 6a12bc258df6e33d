/*
 * Once its animation ends, sets the onboarding success icon to GONE, so it stops taking layout
 * space; the start and repeat callbacks do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class HideSuccessIconListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideSuccessIconListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.iv_success_onboard_5.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

}
