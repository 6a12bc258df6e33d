/*
 * Once the attached animation finishes, sets the first onboarding start button to GONE, so it
 * stops taking layout space; the start and repeat events do nothing.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingHideButtonListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd( Animation animation ) {
        activity.btn_start_onboard_1.setVisibility( View.GONE );
    }

    @Override
    public final void onAnimationRepeat( Animation animation ) {
    }

    @Override
    public final void onAnimationStart( Animation animation ) {
    }

    public OnboardingHideButtonListener( OnboardingActivity activity ) {
        this.activity = activity;
    }

    public final OnboardingActivity activity;
}
