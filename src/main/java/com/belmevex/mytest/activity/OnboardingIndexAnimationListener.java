/*
 * Animation callback whose index picks which onboarding-1 view to remove when the animation ends.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingIndexAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;
    public final int index;

    public OnboardingIndexAnimationListener(OnboardingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Index 1 hides only the content text. Index 0 hides the title and starts the intro step
        // with -1 and false. Other values do nothing.
        if (index == 1)
            activity.tv_content_onboard_1.setVisibility(View.GONE);
        else if (index == 0) {
            activity.tv_title_onboard_1.setVisibility(View.GONE);
            activity.animateIntroStep(-1, false);
        }
    }
}
