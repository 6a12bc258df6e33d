/*
 * Injects the register activity through its generated component at most once; the registering flag
 * guards it, so repeated context callbacks do nothing.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class RegisterBaseActivity extends BaseActivity {

    public boolean registering;

    // Component injection lives here
    @Override
    public final void injectIfNeeded() {
        if (!registering) {
            registering = true;
            ((RegisterActivityComponent) generatedComponent()).inject((RegisterActivity) this);
        }
    }

    public RegisterBaseActivity() {}
}
