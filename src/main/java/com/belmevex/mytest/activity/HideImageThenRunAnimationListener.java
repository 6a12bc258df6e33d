/*
 * Always hides iv_mytest_onboard_5 at animation end. The stored action runs only when step is 1
 * and the action is non-null; for example, step 2 with an action just hides the image, and step 1
 * with null does the same.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the image, then runs the queued action at step 1.
 */
class HideImageThenRunAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;
    public final int step;
    public final OnboardingActionHandler nextAction;

    public HideImageThenRunAnimationListener(OnboardingActivity activity, int step, OnboardingActionHandler nextAction) {
        this.activity = activity;
        this.step = step;
        this.nextAction = nextAction;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.iv_mytest_onboard_5.setVisibility(View.INVISIBLE);
        if (step == 1 && nextAction != null) {
            nextAction.execute();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
