/*
 * Base for LevelActivity that casts generatedComponent to LevelComponent and injects the activity
 * at most once, guarded by the injected flag.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.activity.BaseActivity;

abstract class LevelActivityBase extends BaseActivity {
    public boolean injected;
    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((LevelComponent) generatedComponent()).injectLevel((LevelActivity) this);
        }
    }
}
