package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

/**
 * Forwards reload button clicks to JLPTPartQuestionFragment.action along with the clicked view.
 */
public final class ReloadClickListener extends ViewClickListener {

    public final JLPTPartQuestionFragment fragment;

    public ReloadClickListener(JLPTPartQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
