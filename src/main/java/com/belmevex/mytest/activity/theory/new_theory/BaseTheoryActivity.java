/*
 * Runs member injection for NewTheoryActivity through NewTheoryBaseActivity at most once per
 * instance: injected is set before the inject call, so every later call returns at once.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseTheoryActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((NewTheoryBaseActivity) generatedComponent()).inject((NewTheoryActivity) this);
        }
    }

    public BaseTheoryActivity() {}
}
