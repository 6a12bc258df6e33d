/*
 * Delayed retry for a failed practice download: it spends one unit of the fragment's retryCount
 * and calls downloadNext again with the same position, so the file that failed is fetched again
 * rather than the next one.
 */
package com.belmevex.mytest.fragment;

import com.belmevex.mytest.data.download.PracticeDownloadObject;

import java.util.ArrayList;

public final class PracticeDownloadTask implements Runnable {
    public final PracticeDownloadListener listener;
    public final PracticeDownloadObject downloadObject;
    public final ArrayList downloadList;
    public final int position;
    public final int total;
    public final DownloadCompleteCallback callback;

    public PracticeDownloadTask(PracticeDownloadListener listener, PracticeDownloadObject downloadObject, ArrayList downloadList, int position, int total, DownloadCompleteCallback callback) {
        this.listener = listener;
        this.downloadObject = downloadObject;
        this.downloadList = downloadList;
        this.position = position;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PracticeDownloadFragment fragment = listener.fragment;
        // With retryCount at 10 and a failure at position 3, this run leaves 9 and retries
        // position 3.
        fragment.retryCount--;
        fragment.downloadNext(downloadObject, downloadList, position, total, callback);
    }
}
