package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

/**
 * Attached to place_holder_btn. Passes the click to the fragment's shared onClick(View) handler.
 * Built for a TestResultOnlineFragment instead, it shares that fragment's action handler with the
 * continue button; the passed view shows which was tapped.
 */
public final class ReloadClickListener extends ViewClickListener {

    public final TestPrepareOnlineFragment fragment;
    public final TestResultOnlineFragment resultFragment;

    public ReloadClickListener(TestPrepareOnlineFragment fragment) {
        this.fragment = fragment;
        this.resultFragment = null;
    }

    public ReloadClickListener(TestResultOnlineFragment fragment) {
        this.fragment = null;
        this.resultFragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (fragment != null) {
            this.fragment.onClick(view);
        } else {
            this.resultFragment.action(view);
        }
    }
}
