/*
 * Injects the sign-in activity through its generated component at most once; the registering flag
 * guards it, so repeated context callbacks do nothing.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class SigninBaseActivity extends BaseActivity {

    public boolean registering;

    // Component injection lives here
    @Override
    public final void injectIfNeeded() {
        if (!registering) {
            registering = true;
            ((SigninActivityComponent) generatedComponent()).inject((SigninActivity) this);
        }
    }

    public SigninBaseActivity() {}
}
