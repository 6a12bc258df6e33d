/*
 * Forwards the end of an onboarding animation to the activity, asking it to run auth-form step 2
 * with the restart flag fixed at construction; start and repeat events are ignored.
 */
package com.belmevex.mytest.activity;

import android.view.animation.Animation;

class AnimationEndHandler implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final boolean restart;

    public AnimationEndHandler(OnboardingActivity activity, boolean restart) {
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.animateAuthForm(2, restart);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
