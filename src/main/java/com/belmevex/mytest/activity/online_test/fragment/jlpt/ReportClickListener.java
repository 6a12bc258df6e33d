/*
 * Sends report button clicks to the fragment's action method; the fragment holds no field for this
 * button, so the view passed here is action's only reference to it.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

public final class ReportClickListener extends ViewClickListener {

    public final JLPTPartQuestionFragment fragment;

    public ReportClickListener(JLPTPartQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.action(view);
    }
}
