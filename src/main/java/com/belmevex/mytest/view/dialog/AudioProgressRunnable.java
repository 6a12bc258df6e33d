/*
 * Copies the dialog's player position into the seek bar and the time label, but only while the
 * player is playing. It then posts itself again on the dialog's handler, so it keeps ticking while
 * paused until the close button clears that handler's queue.
 */
package com.belmevex.mytest.view.dialog;

class AudioProgressRunnable implements Runnable {

    public final MediaPreviewDialog dialog;

    public AudioProgressRunnable(MediaPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.dialog.mediaPlayer != null && this.dialog.mediaPlayer.isPlaying()) {
            this.dialog.binding.seekBar.setProgress(this.dialog.mediaPlayer.getCurrentPosition());
            this.dialog.binding.timeText.setText(MediaPreviewDialog.formatTime(this.dialog.mediaPlayer.getCurrentPosition()));
        }
        // Refresh the progress once a second.
        this.dialog.handler.postDelayed(this, 1000);
    }
}
