/*
 * Base activity that injects JLPTTestActivity's members once, using the JLPTTestComponent cast of
 * the generated component.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class JLPTTestBase extends BaseActivity {
    public boolean injected7 = false;

    public JLPTTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set first, so repeat calls skip injection.
        if (!this.injected7) {
            this.injected7 = true;
            ((JLPTTestComponent) generatedComponent()).injectJLPTTestActivity((JLPTTestActivity) this);
        }
    }
}
