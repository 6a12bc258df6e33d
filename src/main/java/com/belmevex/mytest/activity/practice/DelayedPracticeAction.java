/*
 * Retries one failed download after a delay. It runs on a Handler, holding the listener and the
 * download's position, count, name and path from when it was built. Action 0 retries on
 * PracticeUpgradeActivity through its PracticeDownloadListener. Any other value retries on
 * WordReviewActivity through its WordReviewDownloadListener.
 */
package com.belmevex.mytest.activity.practice;

import com.downloader.OnDownloadListener;

public final class DelayedPracticeAction implements Runnable {
    public final int action;
    public final OnDownloadListener listener;
    public final int position;
    public final String name;
    public final String path;
    public final int count;

    public DelayedPracticeAction(OnDownloadListener downloadListener, int position, String name, String path, int count, int action) {
        this.action = action;
        this.listener = downloadListener;
        this.position = position;
        this.name = name;
        this.path = path;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        int count = this.count;
        String path = this.path;
        String name = this.name;
        int position = this.position;
        OnDownloadListener downloadListener = this.listener;
        // The listener must be the type this branch casts to. Passing a PracticeDownloadListener
        // with a non-zero action throws ClassCastException.
        switch (action) {
            case 0:
                PracticeUpgradeActivity practiceUpgradeActivity = ((PracticeDownloadListener) downloadListener).activity;
                // Lowering retryCount before re-downloading means each error uses up one retry.
                // This is what ends the retry loop in the listener's onError.
                practiceUpgradeActivity.retryCount--;
                practiceUpgradeActivity.downloadFile(position, count, name, path);
                return;
            default:
                WordReviewActivity wordReviewActivity = ((WordReviewDownloadListener) downloadListener).activity;
                wordReviewActivity.retryCount--;
                wordReviewActivity.downloadAudio(position, count, name, path);
                return;
        }
    }
}
