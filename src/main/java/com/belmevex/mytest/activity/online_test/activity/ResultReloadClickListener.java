/*
 * Sends reload-button clicks on the result screen to ResultOnlineTestActivity.action; it does not
 * call loadResult itself, so any retry runs through that handler.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;

import binding.ViewClickListener;

public final class ResultReloadClickListener extends ViewClickListener {
    public final ResultOnlineTestActivity activity;

    public ResultReloadClickListener(ResultOnlineTestActivity resultOnlineTestActivity) {
        this.activity = resultOnlineTestActivity;
    }

    @Override
    public final void handleClick(View view) {
        this.activity.action(view);
    }
}
