/*
 * Forwards a click on the pause icon to the fragment's action(View) handler, the same handler the
 * other test-screen buttons use.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

public final class PauseClickListener extends ViewClickListener {

    public final TestOnlineFragment fragment;

    public PauseClickListener(TestOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
