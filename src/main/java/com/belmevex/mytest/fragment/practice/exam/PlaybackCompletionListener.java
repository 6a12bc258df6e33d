/*
 * Restarts audio when a MediaPlayer finishes. The type chosen at construction decides which
 * fragment class the held BaseEventFragment is cast to. That fragment's player is then reset, and
 * its stored audioPath is played again with false as the second argument.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.media.MediaPlayer;

import com.belmevex.mytest.fragment.BaseEventFragment;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BaseEventFragment fragment;

    public PlaybackCompletionListener(BaseEventFragment baseEventFragment, int type) {
        this.type = type;
        this.fragment = baseEventFragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Type 0 expects an ExamQuestionFragment and any other value expects an
        // ExamQuestionSplitFragment. A mismatched pairing fails with ClassCastException when
        // playback completes.
        switch (this.type) {
            case 0:
                ExamQuestionFragment questionFragment = (ExamQuestionFragment) this.fragment;
                questionFragment.resetPlayer();
                questionFragment.playAudio(questionFragment.audioPath, false);
                return;
            default:
                ExamQuestionSplitFragment splitFragment = (ExamQuestionSplitFragment) this.fragment;
                splitFragment.resetAudio();
                splitFragment.playAudio(splitFragment.audioPath, false);
                return;
        }
    }
}
