/*
 * Switches the state layout from placeholder to content by hiding placeholderView and showing
 * contentView; as a Runnable it can be posted to run later.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.view.View;

public final class SeeAnswerHideRunnable implements Runnable {
    public final SeeAnswerActivity activity;

    public SeeAnswerHideRunnable(SeeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SeeAnswerActivity host = activity;
        host.binding.stateLayout.placeholderView.setVisibility(View.GONE);
        host.binding.stateLayout.contentView.setVisibility(View.VISIBLE);
    }
}
