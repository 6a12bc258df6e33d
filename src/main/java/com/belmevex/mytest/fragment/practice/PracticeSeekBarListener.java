/*
 * Lets the user drag the audio seek bar of PracticeQuestionFragment to move playback and refresh
 * the time display.
 */
package com.belmevex.mytest.fragment.practice;

import android.widget.SeekBar;

class PracticeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PracticeQuestionFragment fragment;

    public PracticeSeekBarListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean userDriven) {
        // Only moves by the user seek; progress set from code, as in the rewind and skip buttons
        // or after the clip is prepared, has userDriven false and is ignored, so no second seek
        // happens.
        if (userDriven && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
            fragment.updateTimeDisplay();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
