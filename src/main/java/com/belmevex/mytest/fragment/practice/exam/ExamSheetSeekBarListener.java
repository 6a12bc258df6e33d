/*
 * Seeks ExamQuestionFragment's media player as the user drags the seek bar, then refreshes its
 * time text.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.widget.SeekBar;

class ExamSheetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ExamQuestionFragment fragment;

    public ExamSheetSeekBarListener(final ExamQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code arrives with fromUser false and is skipped, so it never seeks
        // twice. Nothing happens while there is no player.
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
            fragment.updateTimeText();
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
