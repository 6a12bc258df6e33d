/*
 * Callback for one file in the exam media download chain, carrying the position and progress
 * values needed to continue it. On success it resets the fragment's retry budget, advances the
 * row's progress and asks downloadFiles for the next index. On error it schedules a
 * DownloadRetryRunnable for the same index after 500 ms until the budget runs out, then hands over
 * to the BaseActivity callback. Both paths stop without doing anything once the fragment is no
 * longer added.
 */
package com.belmevex.mytest.fragment;

import android.os.Handler;

import com.downloader.OnDownloadListener;
import com.belmevex.mytest.data.download.ExamDownloadObject;

import java.util.ArrayList;

class ExamDownloadListener implements OnDownloadListener {
    public final ExamDownloadFragment fragment;
    public final int progressOffset;
    public final int index;
    public final int total;
    public final int questionCount;
    public final ExamDownloadObject download;
    public final ArrayList items;
    public final BaseActivity callback;

    public ExamDownloadListener(ExamDownloadFragment fragment, int progressOffset, int index, int total, int questionCount, ExamDownloadObject download, ArrayList items, BaseActivity callback) {
        this.fragment = fragment;
        this.progressOffset = progressOffset;
        this.index = index;
        this.total = total;
        this.questionCount = questionCount;
        this.download = download;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onDownloadComplete() {
        ExamDownloadFragment examDownloadFragment = this.fragment;
        if (!examDownloadFragment.isAdded()) {
            return;
        }
        // Resetting to 10 on each success means the limit counts failures since the last
        // successful file, not failures across the whole exam.
        examDownloadFragment.retryCount = 10;
        // Progress is spread over total * questionCount files and added to progressOffset. With
        // index 4, total 2, questionCount 5 and offset 30 it is (5 * 100 / 10) + 30 = 80.
        examDownloadFragment.adapter.updateProgress(((this.index + 1) * 100 / (this.total * this.questionCount)) + this.progressOffset, this.download.getPos());
        examDownloadFragment.downloadFiles(this.download, this.items, this.index + 1, this.total, this.progressOffset, this.questionCount, this.callback);
    }

    @Override
    public final void onError(com.downloader.Error error) {
        ExamDownloadFragment examDownloadFragment = this.fragment;
        if (!examDownloadFragment.isAdded()) {
            return;
        }
        if (examDownloadFragment.retryCount <= 0) {
            // With no retries left, the chain stops here and the BaseActivity callback's onEnabled
            // runs instead of another download.
            this.callback.onEnabled(false);
            return;
        }
        // Retry the same item after a short delay while attempts remain
        new Handler().postDelayed(new DownloadRetryRunnable(this, this.download, this.items, this.index, this.total, this.progressOffset, this.questionCount, this.callback), 500L);
    }
}
