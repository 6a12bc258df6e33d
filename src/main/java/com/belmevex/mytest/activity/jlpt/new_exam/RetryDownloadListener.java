/*
 * Handles one step of a sequential download with retries. When an item finishes, it resets the
 * activity's shared retry budget to 10 and moves on to the next index. When an item fails, it
 * re-schedules the same index after 500 ms while the budget is above zero, and otherwise reports
 * failure to the click handler with false.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Handler;

import com.downloader.OnDownloadListener;

import java.util.ArrayList;

class RetryDownloadListener implements OnDownloadListener {
    public final ListTestActivity activity;
    public final ArrayList items;
    public final int index;
    public final int total;
    public final ListTestClickHandler callback;

    public RetryDownloadListener(ListTestActivity listTestActivity, ArrayList arrayList, int index, int total, ListTestClickHandler listTestClickHandler) {
        this.activity = listTestActivity;
        this.items = arrayList;
        this.index = index;
        this.total = total;
        this.callback = listTestClickHandler;
    }

    @Override
    public final void onDownloadComplete() {
        // The budget is refilled after each success, so every later item gets up to 10 retries:
        // failures at budget 10 down to 1 retry, and the failure at 0 gives up.
        this.activity.pendingIndex = 10;
        this.activity.downloadItemsSequentially(this.items, this.index + 1, this.total, this.callback);
    }

    @Override
    public final void onError(com.downloader.Error downloadError) {
        if (this.activity.pendingIndex > 0) {
            // The retry reuses this.index, so the same item is tried again, and the Handler posts
            // it to the current thread's looper.
            new Handler().postDelayed(new RetryDownloadRunnable(this, this.items, this.index, this.total, this.callback), 500);
        } else {
            this.callback.onEnabled(false);
        }
    }
}
