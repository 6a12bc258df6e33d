/*
 * The first injectIfNeeded call casts the Hilt generated component to GameTheoryV2Injector and
 * injects GameTheoryV2Activity; injected30 makes every later call return without injecting again.
 */
package com.belmevex.mytest.activity.theory.game;

import com.belmevex.mytest.activity.BaseActivity;

abstract class InjectableTheoryV2Activity extends BaseActivity {
    public boolean injected30;

    // Injects the activity's members only once
    @Override
    public final void injectIfNeeded() {
        if (!injected30) {
            injected30 = true;
            ((GameTheoryV2Injector) generatedComponent()).injectMembers((GameTheoryV2Activity) this);
        }
    }

    public InjectableTheoryV2Activity() {}
}
