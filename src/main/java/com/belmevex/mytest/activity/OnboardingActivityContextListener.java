package com.belmevex.mytest.activity;

class OnboardingActivityContextListener implements b.f_2 {
    public final OnboardingActivity activity;

    public OnboardingActivityContextListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        activity.injectIfNeeded();
    }
}
