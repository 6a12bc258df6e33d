/*
 * Base activity that injects ResultTestActivity's members once, using the ResultTestComponent cast
 * of the generated component.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ResultTestBase extends BaseActivity {
    public boolean injected11 = false;

    public ResultTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so later calls return at once.
        if (!this.injected11) {
            this.injected11 = true;
            ((ResultTestComponent) generatedComponent()).injectResultTestActivity((ResultTestActivity) this);
        }
    }
}
