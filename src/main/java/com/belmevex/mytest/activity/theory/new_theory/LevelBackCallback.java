/*
 * Forwards the context-available callback to the NewTheoryActivity it holds, so that activity runs
 * injectIfNeeded as soon as a Context exists.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import androidx.activity.contextaware.OnContextAvailableListener;

class LevelBackCallback implements OnContextAvailableListener {
    public final NewTheoryActivity activity;

    public LevelBackCallback(NewTheoryActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
