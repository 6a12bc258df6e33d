/*
 * Injects the screen's dependencies on the first injectIfNeeded call only. injected64 is set
 * before the inject call, so every later call does nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.activity.BaseActivity;

abstract class DocumentActivityBase extends BaseActivity {

    public boolean injected64;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected64) {
            this.injected64 = true;
            ((DocumentActivityInjector) this.generatedComponent()).inject((DocumentActivity) this);
        }
    }
}
