/*
 * Handles clicks on MediaPreviewDialog's audio buttons, with one instance per button and its
 * behavior chosen by the action code. Each branch acts on the dialog's shared MediaPlayer. The
 * seek branches then copy the new position into the seek bar and the time label, so the seek bar's
 * progress uses the player's milliseconds.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import com.belmevex.mytest.R;

public final class AudioControlClickListener implements View.OnClickListener {

    public final int action;
    public final MediaPreviewDialog dialog;

    public AudioControlClickListener(MediaPreviewDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0 closes, 1 toggles play/pause, 2 rewinds 5 s, the rest skips ahead 5 s.
        switch (action) {
            case 0:
                if (this.dialog.mediaPlayer != null) {
                    this.dialog.mediaPlayer.release();
                    // Clearing the handler's queue stops AudioProgressRunnable from posting itself
                    // again against the released player.
                    this.dialog.handler.removeCallbacksAndMessages(null);
                }
                this.dialog.dismiss();
                break;
            case 1:
                if (this.dialog.isReady) {
                    this.dialog.mediaPlayer.pause();
                    this.dialog.binding.playButton.setImageResource(R.drawable.iv_play);
                } else {
                    this.dialog.mediaPlayer.start();
                    this.dialog.binding.playButton.setImageResource(R.drawable.iv_play_2);
                }
                // The flag flips after either branch, so isReady stays equal to "playing" and
                // matches the icon just set.
                this.dialog.isReady = !this.dialog.isReady;
                break;
            case 2:
                if (this.dialog.mediaPlayer != null) {
                    // Clamps at zero: from 3200 ms the seek goes to 0, and from 12000 ms it goes
                    // to 7000.
                    int rewind = this.dialog.mediaPlayer.getCurrentPosition() >= 5000 ? this.dialog.mediaPlayer.getCurrentPosition() - 5000 : 0;
                    this.dialog.mediaPlayer.seekTo(rewind);
                    this.dialog.binding.seekBar.setProgress(rewind);
                    this.dialog.binding.timeText.setText(MediaPreviewDialog.formatTime(this.dialog.mediaPlayer.getCurrentPosition()));
                }
                break;
            default:
                if (this.dialog.mediaPlayer != null) {
                    // Clamps at the end: on a 60000 ms track, 57000 seeks to 60000 and 20000 seeks
                    // to 25000.
                    int forward = this.dialog.mediaPlayer.getCurrentPosition() <= this.dialog.mediaPlayer.getDuration() - 5000 ? this.dialog.mediaPlayer.getCurrentPosition() + 5000 : this.dialog.mediaPlayer.getDuration();
                    this.dialog.mediaPlayer.seekTo(forward);
                    this.dialog.binding.seekBar.setProgress(forward);
                    this.dialog.binding.timeText.setText(MediaPreviewDialog.formatTime(this.dialog.mediaPlayer.getCurrentPosition()));
                }
                break;
        }
    }
}
