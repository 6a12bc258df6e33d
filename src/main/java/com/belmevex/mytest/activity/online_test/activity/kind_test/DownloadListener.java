/*
 * Handles the outcome of one audio download for the exam pager. On success, the saved file path
 * goes to the adapter for that position. On failure, either a DialogClickAction is scheduled or
 * the adapter is told the audio failed.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.os.Handler;

class DownloadListener implements com.downloader.OnDownloadListener {
    public final TestOnlineExamActivity activity;
    public final int position;
    public final String filePath;
    public final String fileName;
    public final int retryCount;

    public DownloadListener(TestOnlineExamActivity activity, int position, String filePath, String fileName, int retryCount) {
        this.activity = activity;
        this.position = position;
        this.filePath = filePath;
        this.fileName = fileName;
        this.retryCount = retryCount;
    }

    @Override
    public final void onDownloadComplete() {
        TestOnlineExamActivity activity = this.activity;
        if (activity.pagerAdapter != null) {
            activity.pagerAdapter.onAudioDownloaded(position, activity.currentPosition, filePath);
        }
    }

    @Override
    public final void onError(com.downloader.Error error) {
        TestOnlineExamActivity activity = this.activity;
        // With a positive delay, a DialogClickAction with the same position, path, name and retry
        // count runs 500 ms later on the current thread's looper. Otherwise the adapter, if
        // present, is told of the failure.
        if (activity.delay > 0) {
            new Handler().postDelayed(new DialogClickAction(this, position, filePath, fileName, retryCount), 500L);
        } else if (activity.pagerAdapter != null) {
            activity.pagerAdapter.onAudioFailed(position);
        }
    }
}
