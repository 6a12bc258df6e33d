/*
 * Base activity that injects ListTestActivity's members once, using the ListTestActivityInjector
 * cast of the generated component.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ListTestBase extends BaseActivity {
    public boolean injected8 = false;

    public ListTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set first, so repeat calls skip injection.
        if (!this.injected8) {
            this.injected8 = true;
            ((ListTestActivityInjector) generatedComponent()).inject((ListTestActivity) this);
        }
    }
}
