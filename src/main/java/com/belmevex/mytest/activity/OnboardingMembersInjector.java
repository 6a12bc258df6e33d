package com.belmevex.mytest.activity;

@dagger.hilt.e_2
@scope.ComponentScope
@lifecycle.ComponentLifecycleAnnotation
public interface OnboardingMembersInjector {
    /**
     * Injects dependencies into the given OnboardingActivity instance.
     */
    void inject(OnboardingActivity onboardingActivity);
}
