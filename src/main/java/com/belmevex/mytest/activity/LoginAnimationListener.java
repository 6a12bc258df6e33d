/*
 * When an onboarding animation ends, removes the login layout and starts the auth form animation.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class LoginAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public LoginAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.layout_login_onboard_5.setVisibility(View.GONE);
        // The auth form animation starts only once the login layout is gone, with step 1 and flag
        // true.
        activity.animateAuthForm(1, true);
    }
}
