/*
 * Restarts MainActivity's onboarding animation sequence at step 1 once the animation it is
 * attached to ends; the start and repeat events are ignored.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

class OnboardingAnimEndListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd( Animation animation ) {
        int startStep = OnboardingActivity.START_STEP;
        activity.animateOnboard3Step( 1 );
    }

    @Override
    public final void onAnimationRepeat( Animation animation ) {
    }

    @Override
    public final void onAnimationStart( Animation animation ) {
    }

    public OnboardingAnimEndListener( OnboardingActivity activity ) {
        this.activity = activity;
    }

    public final OnboardingActivity activity;
}
