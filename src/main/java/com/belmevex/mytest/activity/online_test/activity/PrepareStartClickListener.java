/*
 * Routes a click on the start card of the preparation screen to PrepareOnlineTestActivity.action
 * with the same view, holding the activity as a final field.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;

import binding.ViewClickListener;

public final class PrepareStartClickListener extends ViewClickListener {
    public final PrepareOnlineTestActivity activity;

    public PrepareStartClickListener(PrepareOnlineTestActivity prepareOnlineTestActivity) {
        this.activity = prepareOnlineTestActivity;
    }

    @Override
    public final void handleClick(View view) {
        activity.action(view);
    }
}
