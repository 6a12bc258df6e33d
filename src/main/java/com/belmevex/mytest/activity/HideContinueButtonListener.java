/*
 * When the continue button's hide animation ends, sets the button to GONE so it leaves the layout,
 * then calls animateOnboard5Step with step 3 and false.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class HideContinueButtonListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideContinueButtonListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.btn_continue_onboard_5.setVisibility(View.GONE);
        activity.animateOnboard5Step(3, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
