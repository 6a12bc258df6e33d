/*
 * Reports one page's audio download back to the pager adapter. Completion passes the page index,
 * the fragment's current position and the file name; failure either posts an Onboard3TitleListener
 * after 500 ms or tells the adapter the download failed. The retry choice reads the fragment's
 * shared maxRetries, not this listener's retryCount, which is only passed along. Both adapter
 * calls are skipped when the adapter is null.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Handler;

import com.belmevex.mytest.adapter.route.RouteAdapter;

class RouteDownloadListener implements com.downloader.OnDownloadListener {

    public final RoutePracticeFragment fragment;

    public final int index;
    public final String fileName;
    public final String folder;
    public final int retryCount;

    public RouteDownloadListener(RoutePracticeFragment fragment, int index, String fileName, String folder, int retryCount) {
        this.fragment = fragment;
        this.index = index;
        this.fileName = fileName;
        this.folder = folder;
        this.retryCount = retryCount;
    }

    @Override
    public void onDownloadComplete() {
        RouteAdapter adapter = fragment.pagerAdapter;
        if (adapter != null) {
            adapter.onAudioDownloaded(index, fragment.currentPosition, fileName);
        }
    }

    @Override
    public void onError(com.downloader.Error error) {
        // Retry after a short delay while retries remain
        if (fragment.maxRetries > 0) {
            new Handler().postDelayed(new Onboard3TitleListener(this, index, fileName, folder, retryCount), 500L);
            return;
        }
        RouteAdapter adapter = fragment.pagerAdapter;
        if (adapter != null) {
            adapter.onAudioDownloadFailed(index);
        }
    }
}
