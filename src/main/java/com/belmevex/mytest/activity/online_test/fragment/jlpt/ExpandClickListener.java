/*
 * Sends expand-explain button clicks to the fragment's shared action method, which receives every
 * question-screen control and gets only the view to tell them apart.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

public final class ExpandClickListener extends ViewClickListener {

    public final JLPTPartQuestionFragment fragment;

    public ExpandClickListener(JLPTPartQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
