/*
 * Base for DetailedResultsActivity that runs Hilt member injection through
 * DetailedResultsComponent, guarded by a flag so that later calls do nothing.
 */
package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ResultsActivityBase extends BaseActivity {
    public boolean injected63;

    // Runs member injection only once
    @Override
    public final void injectIfNeeded() {
        if (this.injected63) {
            return;
        }
        // The flag is set before inject, so a call during or after injection returns at once.
        this.injected63 = true;
        ((DetailedResultsComponent) generatedComponent()).inject((DetailedResultsActivity) this);
    }

    public ResultsActivityBase() {
    }
}
