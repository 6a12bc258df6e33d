package com.belmevex.mytest.mvvm.view.activity;

import androidx.activity.r_2;

class ResultsBackCallback implements b.f_2 {

    public final DetailedResultsActivity activity;

    public ResultsBackCallback(DetailedResultsActivity detailedResultsActivity) {
        this.activity = detailedResultsActivity;
    }

    /**
     * Forwards to injectIfNeeded. Its own flag keeps repeated calls to a single injection.
     */
    @Override
    public final void a(r_2 source) {
        this.activity.injectIfNeeded();
    }
}
