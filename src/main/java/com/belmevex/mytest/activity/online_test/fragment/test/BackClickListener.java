/*
 * Passes a click on the back button, where the view binding attaches it, to the fragment's
 * action(View) handler, which serves several buttons.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

public final class BackClickListener extends ViewClickListener {

    public final TestOnlineFragment fragment;

    public BackClickListener(TestOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
