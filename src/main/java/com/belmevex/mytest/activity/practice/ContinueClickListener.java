/*
 * A debounced click handler that passes the continue button's click, and its view, straight on to
 * PracticeResultActivity.action.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContinueClickListener extends DebouncingOnClickListener {
    public final PracticeResultActivity activity;

    public ContinueClickListener(PracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
