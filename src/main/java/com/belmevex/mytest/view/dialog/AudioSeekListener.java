/*
 * Turns user drags on the dialog's seek bar into player seeks, reading progress as milliseconds
 * and updating the time label to match.
 */
package com.belmevex.mytest.view.dialog;

import android.widget.SeekBar;

class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MediaPreviewDialog dialog;

    public AudioSeekListener(MediaPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser skips the setProgress calls made by the progress task and the control buttons,
        // so those don't seek the player a second time.
        if (fromUser && this.dialog.mediaPlayer != null) {
            this.dialog.mediaPlayer.seekTo(progress);
            this.dialog.binding.timeText.setText(MediaPreviewDialog.formatTime(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
