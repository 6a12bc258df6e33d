package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

/**
 * Forwards reload button clicks to JLPTPartQuestionFragment.action along with the clicked view.
 * Built for a ViewResultJLPTFragment instead, it passes the reload button's view to that
 * fragment's onClick.
 */
public final class ReloadClickListener extends ViewClickListener {

    public final JLPTPartQuestionFragment fragment;
    public final ViewResultJLPTFragment resultFragment;

    public ReloadClickListener(JLPTPartQuestionFragment fragment) {
        this.fragment = fragment;
        this.resultFragment = null;
    }

    public ReloadClickListener(ViewResultJLPTFragment fragment) {
        this.fragment = null;
        this.resultFragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (fragment != null) {
            fragment.action(view);
        } else {
            resultFragment.onClick(view);
        }
    }
}
