/*
 * Click handler for btn_skip, bound for clicks only: each click admitted by the debouncing base
 * class reaches the fragment's action method with its view.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuestionHistorySplitFragment_ViewBinding$SkipClickListener extends DebouncingOnClickListener {
    public final QuestionHistorySplitFragment target;

    public QuestionHistorySplitFragment_ViewBinding$SkipClickListener(QuestionHistorySplitFragment questionHistorySplitFragment) {
        this.target = questionHistorySplitFragment;
    }

    @Override
    public final void doClick(View v) {
        this.target.action(v);
    }
}
