/*
 * Click handler for the quick_search container: debounced clicks on the container itself go to the
 * fragment's action method, separately from the buttons inside it.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuestionHistorySplitFragment_ViewBinding$QuickSearchClickListener extends DebouncingOnClickListener {
    public final QuestionHistorySplitFragment target;

    public QuestionHistorySplitFragment_ViewBinding$QuickSearchClickListener(QuestionHistorySplitFragment questionHistorySplitFragment) {
        this.target = questionHistorySplitFragment;
    }

    @Override
    public final void doClick(View v) {
        this.target.action(v);
    }
}
