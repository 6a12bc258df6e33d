/*
 * Serves AlphabetUnitActivity in two roles: as a download progress listener it writes a whole
 * percentage into the loading text, and as a Command it changes the content visibility.
 */
package com.belmevex.mytest.activity.beginner;

import app.callback2.Command;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import listener.TaskListener;

public final class DownloadProgressListener implements OnProgressListener, TaskListener, Command {
    public final AlphabetUnitActivity activity;

    public DownloadProgressListener(AlphabetUnitActivity alphabetUnitActivity) {
        this.activity = alphabetUnitActivity;
    }

    @Override
    public final void onProgress(Progress progress) {
        AlphabetUnitActivity activity = this.activity;
        activity.getClass();
        long v0 = 100;
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, which is shown as 25%.
        long progressPercent = (progress.currentBytes * v0) / progress.totalBytes;
        activity.tv_loading_percent.setText(progressPercent + "%");
    }

    @Override
    public final void execute() {
        AlphabetUnitActivity activity = this.activity;
        activity.setContentVisibility(false, false, true);
    }
}
