/*
 * Injects FAQActivity's dependencies at most once through the generated component; this instance
 * must be an FAQActivity for the cast.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class FAQBaseActivity extends BaseActivity {
    public boolean injected;

    // Injects the activity's dependencies only once
    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject, so nested calls skip.
            this.injected = true;
            ((FAQInjector) this.generatedComponent()).inject((FAQActivity) this);
        }
    }

    public FAQBaseActivity() {
    }
}
