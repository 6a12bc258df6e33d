/*
 * Forwards the context-available callback to the TheoryGrammarActivity it holds, so that activity
 * runs injectIfNeeded as soon as a Context exists for it.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import androidx.activity.contextaware.OnContextAvailableListener;

class ActivityContextListener implements OnContextAvailableListener {
    public final TheoryGrammarActivity activity;

    public ActivityContextListener(TheoryGrammarActivity param1) {
        this.activity = param1;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        this.activity.injectIfNeeded();
    }
}
