/*
 * When the onboarding-1 layout finishes animating out, hides it and logs the signup screen view.
 * It then gives screen 6 its back icon and a combined sign-up and log-in title, and starts screen
 * 6 at step 0.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

import com.belmevex.mytest.R;

class OnboardingSignupAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public OnboardingSignupAnimationListener(OnboardingActivity activity) {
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
        activity.layout_onboard_1.setVisibility(View.GONE);

        activity.logFirebaseEvent(null, "obd_signup_scr_view");
        activity.btn_login_register_onboard_6.setBackgroundResource(R.drawable.ic_back);
        // The title joins the two string resources with " / " between them.
        activity.tv_login_register_onboard_6.setText(activity.getString(R.string.sign_up) + " / " + activity.getString(R.string.has_account_log_in));
        activity.animateOnboard6Step(0, true, false);
    }
}
