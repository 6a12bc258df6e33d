/*
 * Seeks the split fragment's media player as the user drags the seek bar, then refreshes the
 * position text.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.widget.SeekBar;

class ExamProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ExamQuestionSplitFragment fragment;

    public ExamProgressSeekListener(final ExamQuestionSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code arrives with fromUser false and is ignored, so a setProgress after
        // a seek causes no second seek. Nothing happens while there is no player.
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
            fragment.updateProgressText();
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
