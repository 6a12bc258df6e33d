/*
 * A Runnable that reschedules itself. Every 100 ms while the owner's MediaPlayer is playing, it
 * reads the current position and posts a progress update with that position to the owner's
 * activity on the UI thread.
 */
package com.belmevex.mytest.utils.helper;

import android.media.MediaPlayer;

import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;

class ProgressUpdater implements Runnable {

    public final AudioPlayerHelper owner;

    public ProgressUpdater(AudioPlayerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AudioPlayerHelper helper = owner;
        MediaPlayer mp = helper.mediaPlayer;
        // The loop stops on its own once playback pauses or ends, the player is null, or the
        // activity is cleared. Restarting it takes another scheduleProgressUpdate call.
        if (mp != null && mp.isPlaying()) {
            DocumentContentActivity activity = helper.activity;
            if (activity != null) {
                int currentPosition = helper.mediaPlayer.getCurrentPosition();
                activity.runOnUiThread(new com.belmevex.mytest.mvvm.view.activity.document.ProgressUpdater(activity, currentPosition, 0));
                // Reposts this same instance, so no new Runnable is made per tick.
                helper.handler.postDelayed(this, 100L);
            }
        }
    }
}
