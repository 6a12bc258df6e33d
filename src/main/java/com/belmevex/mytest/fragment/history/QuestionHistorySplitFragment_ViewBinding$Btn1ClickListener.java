/*
 * Click handler for the first answer button: after the debouncing base class admits a click, it
 * hands the clicked view to the fragment's shared action method.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuestionHistorySplitFragment_ViewBinding$Btn1ClickListener extends DebouncingOnClickListener {
    public final QuestionHistorySplitFragment target;

    public QuestionHistorySplitFragment_ViewBinding$Btn1ClickListener(QuestionHistorySplitFragment questionHistorySplitFragment) {
        this.target = questionHistorySplitFragment;
    }

    @Override
    public final void doClick(View v) {
        this.target.action(v);
    }
}
