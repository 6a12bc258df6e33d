/*
 * A Runnable that pushes one audio value into the content screen. It either sets the current
 * position or sets the total duration, and setting the duration also marks audio as active and
 * swaps the play button icon. Both cases do nothing when binding is null, and both format the
 * value with the activity's media player helper.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.R;

public final class ProgressUpdater implements Runnable {
    // 0 updates the playback position; any other value sets the duration.
    public final int kind;
    public final DocumentContentActivity activity;
    /**
     * Read as a position or as a duration, in whatever unit formatTime expects.
     */
    public final int progress;

    public ProgressUpdater(DocumentContentActivity activity, int progress, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        DocumentContentActivity activity;
        switch (this.kind) {
            case 0:
                activity = this.activity;
                if (activity.binding != null) {
                    activity.binding.progressBar.setProgress(this.progress);
                    activity.binding.tvCurrentTime.setText(activity.mediaPlayerHelper.formatTime(this.progress));
                }

                return;
            default:
                activity = this.activity;
                if (activity.binding != null) {
                    activity.binding.progressBar.setMax(this.progress);
                    activity.binding.tvDuration.setText(activity.mediaPlayerHelper.formatTime(this.progress));
                    activity.isAudioActive = true;
                    activity.binding.btnPlay.setImageResource(R.drawable.ic_reload_1);
                }

                return;
        }
    }
}
