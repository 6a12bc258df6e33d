/*
 * The first injectIfNeeded call casts the Hilt generated component to GameWriteInjector and
 * injects GameWriteActivity; injected31 makes every later call return at once.
 */
package com.belmevex.mytest.activity.theory.game;

import com.belmevex.mytest.activity.BaseActivity;

abstract class InjectableGameWriteActivity extends BaseActivity {
    public boolean injected31;

    // Injects the activity's members only once
    @Override
    public final void injectIfNeeded() {
        if (!injected31) {
            injected31 = true;
            ((GameWriteInjector) generatedComponent()).injectMembers((GameWriteActivity) this);
        }
    }

    public InjectableGameWriteActivity() {}
}
