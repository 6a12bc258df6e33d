/*
 * MainActivity is injected through MainActivityInjector rather than BaseActivityComponent. This
 * class's own injected flag, which shadows HiltBaseActivity's, makes it run once.
 */
package com.belmevex.mytest.activity;

abstract class MainActivityBase extends BaseActivity {

    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    public MainActivityBase() {
    }
}
