/*
 * Injects IntroduceBeginnerActivity through IntroduceBeginnerComponent, at most once per instance.
 */
package com.belmevex.mytest.activity.beginner;

import com.belmevex.mytest.activity.BaseActivity;

abstract class IntroduceBeginnerBase extends BaseActivity {
    public boolean started = false;

    public IntroduceBeginnerBase() {
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.started) {
            // Set before injecting, so an inject that throws is never retried.
            this.started = true;
            ((IntroduceBeginnerComponent) this.generatedComponent()).inject((IntroduceBeginnerActivity) this);
        }
    }
}
