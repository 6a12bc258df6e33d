/*
 * Injects AccountSettingsActivity's dependencies at most once through the generated component;
 * this instance must be an AccountSettingsActivity for the cast.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class AccountSettingsBaseActivity extends BaseActivity {
    public boolean injected;

    // Injects the activity's dependencies only once
    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject, so a nested call during injection sees true and skips.
            this.injected = true;
            ((AccountSettingsComponent) this.generatedComponent()).inject((AccountSettingsActivity) this);
        }
    }

    public AccountSettingsBaseActivity() {
    }
}
