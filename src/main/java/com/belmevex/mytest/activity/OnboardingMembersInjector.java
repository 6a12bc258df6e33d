/*
 * Hilt entry point, installed in the activity component, for injecting an OnboardingActivity's
 * members.
 */
package com.belmevex.mytest.activity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@scope.ComponentScope
@lifecycle.ComponentLifecycleAnnotation
public interface OnboardingMembersInjector {
    void inject(OnboardingActivity onboardingActivity);
}
