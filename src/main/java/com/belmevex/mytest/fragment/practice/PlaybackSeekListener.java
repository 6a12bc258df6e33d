/*
 * Lets the user drag the audio seek bar of PracticeQuestionFragment2 to move playback and refresh
 * its time text.
 */
package com.belmevex.mytest.fragment.practice;

import android.widget.SeekBar;

class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PracticeQuestionFragment2 fragment;

    public PlaybackSeekListener(PracticeQuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean userDriven) {
        // Only drags by the user seek the player; progress set from code has userDriven false and
        // is ignored, so moving the bar during playback never seeks the player onto itself.
        if (userDriven && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
            fragment.updateTimeText();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
