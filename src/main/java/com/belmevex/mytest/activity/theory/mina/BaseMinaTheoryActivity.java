/*
 * Base for MinaTheoryActivity that runs Hilt member injection at most once, guarded by the
 * injected33 flag, which is set before injecting.
 */
package com.belmevex.mytest.activity.theory.mina;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseMinaTheoryActivity extends BaseActivity {
    public boolean injected33 = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected33) {
            this.injected33 = true;
            ((MinaTheoryInjector) this.generatedComponent()).injectMinaTheoryActivity((MinaTheoryActivity) this);
        }
    }
}
