/*
 * Passes a click on the settings icon, where the view binding attaches it, to the fragment's
 * shared action(View) handler.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

public final class ActionClickListener extends ViewClickListener {

    public final TestOnlineFragment fragment;

    public ActionClickListener(TestOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
