/*
 * Click handler for btn_ahead: holds the fragment and, once the debouncing base class lets a click
 * through, passes the clicked view to the fragment's action method.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuestionHistorySplitFragment_ViewBinding$AheadClickListener extends DebouncingOnClickListener {
    public final QuestionHistorySplitFragment target;

    public QuestionHistorySplitFragment_ViewBinding$AheadClickListener(QuestionHistorySplitFragment questionHistorySplitFragment) {
        this.target = questionHistorySplitFragment;
    }

    @Override
    public final void doClick(View v) {
        this.target.action(v);
    }
}
