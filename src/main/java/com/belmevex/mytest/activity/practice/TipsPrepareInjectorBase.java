/*
 * Base activity that injects TipsPrepareActivity at most once through the generated component.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.activity.BaseActivity;

abstract class TipsPrepareInjectorBase extends BaseActivity {

    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated calls do nothing. The cast requires the
        // subclass to be TipsPrepareActivity.
        if (!this.injected) {
            this.injected = true;
            ((TipsPrepareComponent) this.generatedComponent()).injectTipsPrepare((TipsPrepareActivity) this);
        }
    }

    public TipsPrepareInjectorBase() {}
}
