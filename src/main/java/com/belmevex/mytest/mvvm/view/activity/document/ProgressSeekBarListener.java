/*
 * Seeks the media player while the user drags the seek bar. Changes made in code arrive with
 * fromUser false and are ignored, so setting the bar during playback does not seek again.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DocumentContentActivity activity;

    public ProgressSeekBarListener(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is passed to seekTo as milliseconds; nothing happens before a player
        // exists.
        if (fromUser && this.activity.mediaPlayerHelper.mediaPlayer != null) {
            this.activity.mediaPlayerHelper.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
