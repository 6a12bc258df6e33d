/*
 * Triggers OnboardingActivity injection once a context is available. OnboardingActivityBase's flag
 * makes a second call, such as one from BaseActivityContextListener, do nothing.
 */
package com.belmevex.mytest.activity;

class OnboardingActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final OnboardingActivity activity;

    public OnboardingActivityContextListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectIfNeeded();
    }
}
