/*
 * Handles a MediaPlayer that has finished preparing an audio clip for one of four question
 * screens, chosen by action: 0 for PracticeQuestionFragment, 1 for PracticeQuestionFragment2, 2
 * for ExamQuestionFragment, and any other value for ExamQuestionSplitFragment. Each branch casts
 * target to its screen type, fills that screen's audio row with the clip length and resets the
 * seek bar. If the fragment's own player is idle, the branch shows the play icon and a zero
 * position, and it starts playback when shouldPlay is set. The action must match the target's real
 * type, or the cast throws ClassCastException.
 */
package com.belmevex.mytest.fragment.practice;

import android.media.MediaPlayer;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;

import java.util.Locale;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Selects which screen type target is cast to; 0, 1 and 2 are explicit and anything else means
     * the split exam screen.
     */
    public final int action;
    /**
     * This is the screen whose binding and player are updated, and its type must agree with
     * action.
     */
    public final BaseEventFragment target;
    /**
     * When true, playback starts as soon as the clip is ready, provided the fragment's player is
     * not already playing.
     */
    public final boolean shouldPlay;

    public MediaPreparedListener(BaseEventFragment baseEventFragment, boolean shouldPlay, int action) {
        this.action = action;
        this.target = baseEventFragment;
        this.shouldPlay = shouldPlay;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.action) {
            case 0:
                PracticeQuestionFragment practiceQuestionFragment = (PracticeQuestionFragment) this.target;
                boolean autoPlay = this.shouldPlay;
                if (mediaPlayer != null) {
                    // getClass() throws NullPointerException here if the target is null, before
                    // any view is touched.
                    practiceQuestionFragment.getClass();
                    int duration = mediaPlayer.getDuration();
                    // The duration is in milliseconds: minutes are (ms / 60000) % 60 and seconds
                    // are (ms / 1000) % 60, so 125000 ms shows "2:05". A clip of 3725000 ms also
                    // shows "2:05" because whole hours wrap away. Locale.ENGLISH keeps the digits
                    // Latin whatever the device locale is.
                    practiceQuestionFragment.binding.audioPlayer.durationText.setText(String.format(Locale.ENGLISH, "%d:%02d", Integer.valueOf((duration / 60000) % 60), Integer.valueOf((duration / 1000) % 60)));
                    // The seek bar's range is in milliseconds, so its progress maps directly onto
                    // seekTo positions.
                    practiceQuestionFragment.binding.audioPlayer.seekBar.setMax(duration);
                    practiceQuestionFragment.binding.audioPlayer.seekBar.setProgress(0);
                }
                // This checks the fragment's player field, not the callback's argument; if that
                // player is already playing, the controls are left as they are.
                if (!practiceQuestionFragment.mediaPlayer.isPlaying()) {
                    practiceQuestionFragment.binding.audioPlayer.playButton.setImageResource(R.drawable.practice_ic_play);
                    practiceQuestionFragment.binding.audioPlayer.positionText.setText("00:00");
                    if (autoPlay) {
                        // Playback is started through the fragment's toggle method rather than by
                        // calling start() on the player here.
                        practiceQuestionFragment.togglePlayPause();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // These are the same steps as case 0, for PracticeQuestionFragment2, whose start
                // method is toggleAudio.
                PracticeQuestionFragment2 practiceQuestionFragment2 = (PracticeQuestionFragment2) this.target;
                boolean autoPlay2 = this.shouldPlay;
                if (mediaPlayer != null) {
                    practiceQuestionFragment2.getClass();
                    int duration2 = mediaPlayer.getDuration();
                    practiceQuestionFragment2.binding.audioPlayer.durationText.setText(String.format(Locale.ENGLISH, "%d:%02d", Integer.valueOf((duration2 / 60000) % 60), Integer.valueOf((duration2 / 1000) % 60)));
                    practiceQuestionFragment2.binding.audioPlayer.seekBar.setMax(duration2);
                    practiceQuestionFragment2.binding.audioPlayer.seekBar.setProgress(0);
                }
                if (!practiceQuestionFragment2.mediaPlayer.isPlaying()) {
                    practiceQuestionFragment2.binding.audioPlayer.playButton.setImageResource(R.drawable.practice_ic_play);
                    practiceQuestionFragment2.binding.audioPlayer.positionText.setText("00:00");
                    if (autoPlay2) {
                        practiceQuestionFragment2.toggleAudio();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // These are the same steps for ExamQuestionFragment, which starts playback with
                // togglePlayback.
                ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) this.target;
                boolean autoPlay3 = this.shouldPlay;
                if (mediaPlayer != null) {
                    examQuestionFragment.getClass();
                    int duration3 = mediaPlayer.getDuration();
                    examQuestionFragment.binding.audioPlayer.durationText.setText(String.format(Locale.ENGLISH, "%d:%02d", Integer.valueOf((duration3 / 60000) % 60), Integer.valueOf((duration3 / 1000) % 60)));
                    examQuestionFragment.binding.audioPlayer.seekBar.setMax(duration3);
                    examQuestionFragment.binding.audioPlayer.seekBar.setProgress(0);
                }
                if (!examQuestionFragment.mediaPlayer.isPlaying()) {
                    examQuestionFragment.binding.audioPlayer.playButton.setImageResource(R.drawable.practice_ic_play);
                    examQuestionFragment.binding.audioPlayer.positionText.setText("00:00");
                    if (autoPlay3) {
                        examQuestionFragment.togglePlayback();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any action value other than 0, 1 or 2 is treated as ExamQuestionSplitFragment.
                ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) this.target;
                boolean autoPlay4 = this.shouldPlay;
                if (mediaPlayer != null) {
                    examQuestionSplitFragment.getClass();
                    int duration4 = mediaPlayer.getDuration();
                    examQuestionSplitFragment.binding.audioPlayer.durationText.setText(String.format(Locale.ENGLISH, "%d:%02d", Integer.valueOf((duration4 / 60000) % 60), Integer.valueOf((duration4 / 1000) % 60)));
                    examQuestionSplitFragment.binding.audioPlayer.seekBar.setMax(duration4);
                    examQuestionSplitFragment.binding.audioPlayer.seekBar.setProgress(0);
                }
                if (!examQuestionSplitFragment.mediaPlayer.isPlaying()) {
                    examQuestionSplitFragment.binding.audioPlayer.playButton.setImageResource(R.drawable.practice_ic_play);
                    examQuestionSplitFragment.binding.audioPlayer.positionText.setText("00:00");
                    if (autoPlay4) {
                        examQuestionSplitFragment.togglePlayback();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
