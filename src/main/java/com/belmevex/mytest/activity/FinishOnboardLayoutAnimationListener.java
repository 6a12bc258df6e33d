/*
 * When the slide-out of layout_onboard_5 ends, it hides that layout, detaches the activity's
 * global layout listener from view_container, and only then calls showLevelSelection.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Handles layout_onboard_5 slide-out and transition to level selection.
 */
class FinishOnboardLayoutAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;

    public FinishOnboardLayoutAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.layout_onboard_5.setVisibility(View.GONE);
        // Removed before moving on, so the listener stops firing for a layout that is now gone.
        activity.view_container.getViewTreeObserver().removeOnGlobalLayoutListener(activity.layoutListener);
        OnboardingActivity.showLevelSelection(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
