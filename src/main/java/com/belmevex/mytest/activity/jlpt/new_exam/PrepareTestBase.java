/*
 * Base activity that injects PrepareTestActivity's members once, using the
 * PrepareTestMembersInjector cast of the generated component.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class PrepareTestBase extends BaseActivity {
    public boolean injected9 = false;

    public PrepareTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so later calls return at once.
        if (!this.injected9) {
            this.injected9 = true;
            ((PrepareTestMembersInjector) generatedComponent()).injectMembers((PrepareTestActivity) this);
        }
    }
}
