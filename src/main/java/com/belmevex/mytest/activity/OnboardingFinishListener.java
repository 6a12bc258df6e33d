/*
 * Ends onboarding when the exit animation started by OnboardingLevelListener finishes. It hides
 * layout_onboard_3, stores show_onboard as false, starts MainActivity and finishes the onboarding
 * activity.
 */
package com.belmevex.mytest.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;

import com.belmevex.mytest.utils.AppHelpers;

class OnboardingFinishListener implements Animation.AnimationListener {
    public final OnboardingLevelListener owner;

    public OnboardingFinishListener(OnboardingLevelListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        OnboardingActivity activity = this.owner.activity;
        activity.layout_onboard_3.setVisibility(View.GONE);

        SharedPreferences preferences = activity.appHelper.sharedPreferences;
        // With no preferences the flag is not written, but navigation to MainActivity still
        // happens.
        if (preferences != null) {
            AppHelpers.putBoolean(preferences, "show_onboard", false);
        }

        Intent intentMain = new Intent(activity, MainActivity.class);
        activity.startActivity(intentMain);
        activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
