/*
 * Once the title animation ends, hides tv_title_onboard_3 and calls animateLevelChange with the
 * level and total minus one, so a total of 3 passes 2.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingTitleListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final int level;
    public final int total;

    public OnboardingTitleListener(OnboardingActivity activity, int level, int total) {
        this.activity = activity;
        this.level = level;
        this.total = total;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        OnboardingActivity activity = this.activity;
        activity.tv_title_onboard_3.setVisibility(View.INVISIBLE);
        activity.animateLevelChange(this.level, this.total - 1);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
