/*
 * Click listener for the summary screen's back image; Butter Knife's debouncing base drops rapid
 * repeat clicks before doClick forwards the view to SummaryAlphabetActivity.action.
 */
package com.belmevex.mytest.activity.beginner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    public final SummaryAlphabetActivity activity;

    public BackClickListener(SummaryAlphabetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.action(view);
    }
}
