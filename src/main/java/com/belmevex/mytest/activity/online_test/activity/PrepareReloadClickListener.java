/*
 * Handles clicks on the preparation screen's reload button by handing the clicked view to
 * PrepareOnlineTestActivity.action, which decides what the click does.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;

import binding.ViewClickListener;

public final class PrepareReloadClickListener extends ViewClickListener {
    public final PrepareOnlineTestActivity activity;

    public PrepareReloadClickListener(PrepareOnlineTestActivity prepareOnlineTestActivity) {
        this.activity = prepareOnlineTestActivity;
    }

    @Override
    public final void handleClick(View view) {
        activity.action(view);
    }
}
