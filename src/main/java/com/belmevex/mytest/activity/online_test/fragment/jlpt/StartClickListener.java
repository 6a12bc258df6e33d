/*
 * Sends start button clicks to JLPTPrepareOnlineFragment.onClick, which runs the bounce animation
 * and, since this view is not the reload button, begins the test.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

public final class StartClickListener extends ViewClickListener {

    public final JLPTPrepareOnlineFragment fragment;

    public StartClickListener(JLPTPrepareOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
