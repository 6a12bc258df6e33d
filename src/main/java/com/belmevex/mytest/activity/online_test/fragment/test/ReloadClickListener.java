package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

/**
 * Attached to place_holder_btn. Passes the click to the fragment's shared onClick(View) handler.
 */
public final class ReloadClickListener extends ViewClickListener {

    public final TestPrepareOnlineFragment fragment;

    public ReloadClickListener(TestPrepareOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
