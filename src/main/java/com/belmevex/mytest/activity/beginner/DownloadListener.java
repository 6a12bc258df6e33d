/*
 * Reacts to the end of one unit-file download for AlphabetUnitActivity. On success it calls
 * downloadUnitFile again with the same list, position, lesson id and word, plus two true flags. On
 * error it chooses which error view to show by checking connectivity.
 */
package com.belmevex.mytest.activity.beginner;

import com.downloader.OnDownloadListener;
import com.belmevex.mytest.utils.other.NetworkUtils;

import java.util.List;

class DownloadListener implements OnDownloadListener {
    public final String lessonId;
    public final List items;
    public final int position;
    public final String word;
    public final AlphabetUnitActivity activity;

    public DownloadListener(AlphabetUnitActivity alphabetUnitActivity, List list, int position, String lessonId, String word) {
        this.activity = alphabetUnitActivity;
        this.items = list;
        this.position = position;
        this.lessonId = lessonId;
        this.word = word;
    }

    @Override
    public final void onDownloadComplete() {
        this.activity.downloadUnitFile(this.items, this.position, this.lessonId, true, true, this.word);
    }

    @Override
    public final void onError(com.downloader.Error downloadError) {
        AlphabetUnitActivity activity = this.activity;
        // When connected, the load-error view is shown; when disconnected, the no-connection state
        // is shown instead.
        if (NetworkUtils.isConnected(activity.getApplicationContext())) {
            activity.showLoadError();
            return;
        }
        activity.showNoConnection();
    }
}
