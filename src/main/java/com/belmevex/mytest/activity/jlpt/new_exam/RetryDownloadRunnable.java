/*
 * Carries out one delayed retry for RetryDownloadListener: it spends one unit of the activity's
 * shared retry budget and restarts the sequential download at the same start index.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import java.util.ArrayList;

public final class RetryDownloadRunnable implements Runnable {
    public final RetryDownloadListener listener;
    public final ArrayList items;
    public final int startIndex;
    public final int count;
    public final ListTestClickHandler callback;

    public RetryDownloadRunnable(RetryDownloadListener retryDownloadListener, ArrayList arrayList, int startIndex, int count, ListTestClickHandler listTestClickHandler) {
        this.listener = retryDownloadListener;
        this.items = arrayList;
        this.startIndex = startIndex;
        this.count = count;
        this.callback = listTestClickHandler;
    }

    @Override
    public final void run() {
        // The decrement happens before the retry, so a new failure sees the smaller budget, and
        // the budget reaches 0 after 10 consecutive failures.
        this.listener.activity.pendingIndex--;
        this.listener.activity.downloadItemsSequentially(this.items, this.startIndex, this.count, this.callback);
    }
}
