/*
 * Hides iv_top_onboard_3 with INVISIBLE when the animation ends, keeping its layout space; start
 * and repeat events do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingTopImageListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;

    public OnboardingTopImageListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.iv_top_onboard_3.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
