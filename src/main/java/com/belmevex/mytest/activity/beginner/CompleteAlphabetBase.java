/*
 * Injects CompleteAlphabetActivity through CompleteAlphabetComponent, at most once per instance.
 */
package com.belmevex.mytest.activity.beginner;

import com.belmevex.mytest.activity.BaseActivity;

abstract class CompleteAlphabetBase extends BaseActivity {
    public boolean started = false;

    public CompleteAlphabetBase() {
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.started) {
            // Set before injecting, so an inject that throws is never retried.
            this.started = true;
            ((CompleteAlphabetComponent) this.generatedComponent()).injectCompleteAlphabet((CompleteAlphabetActivity) this);
        }
    }
}
