/*
 * The first injectIfNeeded call casts the Hilt generated component to ResultGameInjector and
 * injects ResultGameActivity; injected32 makes every later call return without injecting again.
 */
package com.belmevex.mytest.activity.theory.game;

import com.belmevex.mytest.activity.BaseActivity;

abstract class InjectableResultGameActivity extends BaseActivity {
    public boolean injected32;

    // Injects the activity's members only once
    @Override
    public final void injectIfNeeded() {
        if (!injected32) {
            injected32 = true;
            ((ResultGameInjector) generatedComponent()).injectResultGameActivity((ResultGameActivity) this);
        }
    }

    public InjectableResultGameActivity() {}
}
