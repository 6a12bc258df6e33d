/*
 * Forwards a click on the preparation screen's back button to the owning
 * PrepareOnlineTestActivity's action method, passing the clicked view unchanged.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;

import binding.ViewClickListener;

public final class PrepareBackClickListener extends ViewClickListener {
    public final PrepareOnlineTestActivity activity;

    public PrepareBackClickListener(PrepareOnlineTestActivity prepareOnlineTestActivity) {
        this.activity = prepareOnlineTestActivity;
    }

    @Override
    public final void handleClick(View view) {
        activity.action(view);
    }
}
