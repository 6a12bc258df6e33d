/*
 * Animation callback for an OnboardingActivity that ignores start and repeat and removes one
 * background image once the animation ends.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class IconHideAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;

    public IconHideAnimationListener(OnboardingActivity activity) {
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
        // GONE rather than INVISIBLE, so the image also stops taking up layout space.
        activity.iv_background_onboard_1_2.setVisibility(View.GONE);
    }
}
