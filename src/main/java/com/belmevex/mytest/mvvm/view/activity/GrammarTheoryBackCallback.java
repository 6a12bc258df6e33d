package com.belmevex.mytest.mvvm.view.activity;

import androidx.activity.r_2;

class GrammarTheoryBackCallback implements b.f_2 {

    public final DetailGrammarTheoryActivity activity;

    public GrammarTheoryBackCallback(DetailGrammarTheoryActivity detailGrammarTheoryActivity) {
        this.activity = detailGrammarTheoryActivity;
    }

    /**
     * Forwards to injectIfNeeded. That method guards itself, so repeated calls inject only once.
     */
    @Override
    public final void a(r_2 source) {
        this.activity.injectIfNeeded();
    }
}
