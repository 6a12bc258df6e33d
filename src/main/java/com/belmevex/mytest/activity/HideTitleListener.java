/*
 * Once its animation ends, makes the onboarding title INVISIBLE rather than GONE, so it keeps its
 * layout space while hidden; start and repeat do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class HideTitleListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public HideTitleListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.tv_title_onboard_5.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

}
