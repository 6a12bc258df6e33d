/*
 * Sends placeholder reload button clicks to JLPTPrepareOnlineFragment.onClick, which matches this
 * view's id after the bounce animation and calls loadTest again.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import binding.ViewClickListener;

public final class PlaceHolderReloadClickListener extends ViewClickListener {

    public final JLPTPrepareOnlineFragment fragment;

    public PlaceHolderReloadClickListener(JLPTPrepareOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
