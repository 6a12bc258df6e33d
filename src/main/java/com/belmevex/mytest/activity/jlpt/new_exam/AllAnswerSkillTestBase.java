/*
 * Base activity that runs field injection for AllAnswerSkillTestActivity through the generated
 * component, casting itself to that subclass.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class AllAnswerSkillTestBase extends BaseActivity {
    public boolean injected6 = false;

    public AllAnswerSkillTestBase() {
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so later calls return at once and injection runs at
        // most once per instance.
        if (!this.injected6) {
            this.injected6 = true;
            ((AllAnswerSkillTestComponent) generatedComponent()).injectAllAnswerSkillTestActivity((AllAnswerSkillTestActivity) this);
        }
    }
}
