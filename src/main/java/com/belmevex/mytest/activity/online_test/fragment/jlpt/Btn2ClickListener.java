/*
 * Forwards clicks on the view it is attached to (btn_2 in the binding) to
 * ChooseOnlineAnswerFragment.action, passing that view.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

public final class Btn2ClickListener extends ViewClickListener {
    public final ChooseOnlineAnswerFragment fragment;
    public Btn2ClickListener(ChooseOnlineAnswerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.action(v);
    }
}
