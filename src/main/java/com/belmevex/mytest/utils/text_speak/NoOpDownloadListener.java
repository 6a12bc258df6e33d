/*
 * Download listener with empty handlers, used for background mp3 downloads whose outcome is not
 * needed, so completions and errors are dropped.
 */
package com.belmevex.mytest.utils.text_speak;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

class NoOpDownloadListener implements OnDownloadListener {

    @Override
    public final void onDownloadComplete() {
    }

    @Override
    public final void onError(Error error) {
    }

    public NoOpDownloadListener() {
    }
}
