/*
 * Base activity that injects PracticeUpgradeActivity at most once through the generated component.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.activity.BaseActivity;

abstract class PracticeUpgradeInjectorBase extends BaseActivity {

    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before the injection call, so later calls do nothing. The cast requires
        // the subclass to be PracticeUpgradeActivity.
        if (!this.injected) {
            this.injected = true;
            ((PracticeUpgradeComponent) this.generatedComponent()).injectPracticeUpgrade((PracticeUpgradeActivity) this);
        }
    }

    public PracticeUpgradeInjectorBase() {}
}
