/*
 * Context listener: when the activity's context becomes available, it triggers the grammar theory
 * activity's one-time member injection through injectIfNeeded.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.content.Context;

class GrammarTheoryBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final DetailGrammarTheoryActivity activity;

    public GrammarTheoryBackCallback(DetailGrammarTheoryActivity detailGrammarTheoryActivity) {
        this.activity = detailGrammarTheoryActivity;
    }

    @Override
    public final void onContextAvailable(Context source) {
        this.activity.injectIfNeeded();
    }
}
