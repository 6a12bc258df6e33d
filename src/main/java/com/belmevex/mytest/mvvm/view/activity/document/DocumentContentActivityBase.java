/*
 * Injects the content screen through DocumentContentInjector on the first injectIfNeeded call
 * only. injected65 is set before injecting, so repeated calls do nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.activity.BaseActivity;

abstract class DocumentContentActivityBase extends BaseActivity {

    public boolean injected65;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected65) {
            this.injected65 = true;
            ((DocumentContentInjector) this.generatedComponent()).inject((DocumentContentActivity) this);
        }
    }
}
