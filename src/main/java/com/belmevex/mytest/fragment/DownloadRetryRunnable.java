/*
 * Runs a delayed retry after a failed exam media download. run() uses up one unit of the
 * fragment's shared retryCount. It then calls downloadFiles again with the same item index,
 * offsets and callback, so the failed item is requested again rather than skipped.
 */
package com.belmevex.mytest.fragment;

import com.belmevex.mytest.data.download.ExamDownloadObject;

import java.util.ArrayList;

public final class DownloadRetryRunnable implements Runnable {
    public final ExamDownloadListener listener;
    public final ExamDownloadObject download;
    public final ArrayList items;
    public final int index;
    public final int total;
    public final int progressOffset;
    public final int questionCount;
    public final BaseActivity callback;

    public DownloadRetryRunnable(ExamDownloadListener downloadListener, ExamDownloadObject download, ArrayList items, int index, int total, int progressOffset, int questionCount, BaseActivity baseActivity) {
        this.listener = downloadListener;
        this.download = download;
        this.items = items;
        this.index = index;
        this.total = total;
        this.progressOffset = progressOffset;
        this.questionCount = questionCount;
        this.callback = baseActivity;
    }

    @Override
    public final void run() {
        ExamDownloadListener downloadListener = this.listener;
        ExamDownloadFragment examDownloadFragment = downloadListener.fragment;
        // Decrementing before the retry is what lets ExamDownloadListener.onError eventually see
        // retryCount <= 0 and stop retrying.
        examDownloadFragment.retryCount--;
        examDownloadFragment.downloadFiles(this.download, this.items, this.index, this.total, this.progressOffset, this.questionCount, this.callback);
    }
}
