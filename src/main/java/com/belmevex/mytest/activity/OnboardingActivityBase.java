/*
 * OnboardingActivity is injected through OnboardingMembersInjector, guarded by this class's own
 * injected flag so it happens only once.
 */
package com.belmevex.mytest.activity;

abstract class OnboardingActivityBase extends BaseActivity {

    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((OnboardingMembersInjector) generatedComponent()).inject((OnboardingActivity) this);
        }
    }

    public OnboardingActivityBase() {
    }
}
