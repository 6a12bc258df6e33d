/*
 * Base for DetailGrammarTheoryActivity that runs Hilt member injection through
 * DetailGrammarTheoryInjector, guarded by a flag so that later calls do nothing.
 */
package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.activity.BaseActivity;

abstract class GrammarTheoryActivityBase extends BaseActivity {
    public boolean injected62;

    // Runs member injection only once
    @Override
    public final void injectIfNeeded() {
        if (this.injected62) {
            return;
        }
        // The flag is set before inject, so a call made during or after injection returns at once.
        this.injected62 = true;
        ((DetailGrammarTheoryInjector) generatedComponent()).inject((DetailGrammarTheoryActivity) this);
    }

    public GrammarTheoryActivityBase() {
    }
}
