/*
 * Injects DictActivity at most once: injected5 is set before inject runs, so repeated
 * injectIfNeeded calls do nothing, and the cast requires a DictActivity.
 */
package com.belmevex.mytest.activity.dict;

import com.belmevex.mytest.activity.BaseActivity;

abstract class DictBaseActivity
        extends BaseActivity {

    public boolean injected5;

    public DictBaseActivity() {}

    @Override
    public final void injectIfNeeded() {
        if (!injected5) {
            injected5 = true;
            ((DictActivityInjector) generatedComponent()).inject((DictActivity) this);
        }
    }
}
