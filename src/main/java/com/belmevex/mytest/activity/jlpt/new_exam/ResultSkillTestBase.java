/*
 * Base activity that injects ResultSkillTestActivity's members once, using the
 * ResultSkillMembersInjector cast of the generated component.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ResultSkillTestBase extends BaseActivity {
    public boolean injected10 = false;

    public ResultSkillTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so later calls return at once.
        if (!this.injected10) {
            this.injected10 = true;
            ((ResultSkillMembersInjector) generatedComponent()).injectMembers((ResultSkillTestActivity) this);
        }
    }
}
