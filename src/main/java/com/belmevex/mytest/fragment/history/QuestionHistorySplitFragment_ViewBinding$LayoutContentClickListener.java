/*
 * Click handler for the layout_content container: clicks on the container itself, once debounced,
 * are forwarded with the view to the fragment's shared action method.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuestionHistorySplitFragment_ViewBinding$LayoutContentClickListener extends DebouncingOnClickListener {
    public final QuestionHistorySplitFragment target;

    public QuestionHistorySplitFragment_ViewBinding$LayoutContentClickListener(QuestionHistorySplitFragment questionHistorySplitFragment) {
        this.target = questionHistorySplitFragment;
    }

    @Override
    public final void doClick(View v) {
        this.target.action(v);
    }
}
