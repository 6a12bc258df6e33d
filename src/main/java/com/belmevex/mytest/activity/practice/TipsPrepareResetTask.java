/*
 * Resets a TipsPrepareActivity for a new round. It zeroes both counters and the progress, hides
 * the end-of-round views, shows the card stack and binds a new TipsPrepareAdapter over the
 * activity's tips list. Mode 0 resets in place. Any other mode reposts a mode-0 task through
 * runOnUiThread.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import com.belmevex.mytest.adapter.practice.prepare.TipsPrepareAdapter;

import java.util.ArrayList;

public final class TipsPrepareResetTask implements Runnable {
    public final int mode;
    public final TipsPrepareActivity activity;

    public TipsPrepareResetTask(TipsPrepareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TipsPrepareActivity activity = this.activity;
        switch (this.mode) {
        case 0: {
            activity.swipedCount = 0;
            activity.reviewedCount = 0;
            activity.tv_review.setText(String.valueOf(0));
            activity.tv_remember.setText(String.valueOf(activity.reviewedCount));
            activity.progressBar.setProgress(0);
            activity.tv_great_job.setVisibility(View.GONE);
            activity.btn_refresh.setVisibility(View.GONE);
            activity.card_stack_view.setVisibility(View.VISIBLE);
            ArrayList tips = activity.tips;
            // currentIndex becomes the card count, which the card listener compares with
            // reviewedCount to detect the end of the round. For example, 8 tips end the round
            // after 8 remembered cards.
            activity.currentIndex = tips.size();
            TipsPrepareAdapter adapter = new TipsPrepareAdapter();
            adapter.items = tips;
            // Assigning activity.adapter keeps the field in step with the adapter the card view
            // shows, which the card listener checks before posting.
            activity.adapter = adapter;
            activity.card_stack_view.setAdapter(adapter);
            return;
        }
        default: {
            // runOnUiThread runs the reset immediately when already on the UI thread and queues it
            // there otherwise.
            activity.runOnUiThread(new TipsPrepareResetTask(activity, 0));
        }
        }

    }
}
