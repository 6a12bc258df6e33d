/*
 * Resets a MediaPreviewDialog's playback controls when its MediaPlayer finishes the track: the
 * play icon comes back, the seek bar goes to 0 and the time label reads 00:00.
 */
package com.belmevex.mytest.view.dialog;

import android.media.MediaPlayer;
import com.belmevex.mytest.R;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPreviewDialog dialog;

    public AudioCompletionListener(MediaPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.dialog.binding.playButton.setImageResource(R.drawable.iv_play);
        // Clearing isReady makes the next play-button tap call start() instead of pause().
        this.dialog.isReady = false;
        this.dialog.binding.seekBar.setProgress(0);
        this.dialog.binding.timeText.setText("00:00");
    }
}
