/*
 * Runs member injection for TheoryGrammarActivity through NewTheoryListActivity at most once per
 * instance: injected is set before the inject call, so every later call returns at once.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.belmevex.mytest.activity.BaseActivity;

abstract class TheoryBaseActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((NewTheoryListActivity) generatedComponent()).inject((TheoryGrammarActivity) this);
        }
    }

    public TheoryBaseActivity() {}
}
