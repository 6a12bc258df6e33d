/*
 * Injects OnlineTestActivity's dependencies once: injectIfNeeded sets injected12 before calling
 * the generated component, so repeat calls do nothing.
 */
package com.belmevex.mytest.activity.online_test.activity;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseOnlineTestActivity extends BaseActivity {
    public boolean injected12;

    public BaseOnlineTestActivity() {
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected12) {
            injected12 = true;
            ((OnlineTestEntryPoint) generatedComponent()).inject((OnlineTestActivity) this);
        }
    }
}
