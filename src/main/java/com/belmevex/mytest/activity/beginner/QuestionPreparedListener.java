/*
 * Starts question audio once a MediaPlayer is prepared. Both type branches are identical: if a
 * CardSwipeListener was given, its execute runs first, and then the static
 * QuestionsAlphabetActivity.player is started. The passed mediaPlayer itself is never used.
 */
package com.belmevex.mytest.activity.beginner;

import android.media.MediaPlayer;

import com.belmevex.mytest.fragment.beginner.question.CardSwipeListener;

public final class QuestionPreparedListener implements MediaPlayer.OnPreparedListener {

    // Selects which caller variant this listener serves
    public final int type;

    public final CardSwipeListener question;

    public QuestionPreparedListener(CardSwipeListener questionAlphabet, int type) {
        this.type = type;
        this.question = questionAlphabet;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.type;
        CardSwipeListener questionAlphabet = this.question;
        switch (i) {
            case 0:
                if (questionAlphabet != null) {
                    MediaPlayer currentPlayer = QuestionsAlphabetActivity.player;
                    questionAlphabet.execute();
                }
                // Starts the static player, not the prepared one; a null static player throws
                // NullPointerException here.
                QuestionsAlphabetActivity.player.start();
                return;
            default:
                if (questionAlphabet != null) {
                    MediaPlayer currentPlayer = QuestionsAlphabetActivity.player;
                    questionAlphabet.execute();
                }
                QuestionsAlphabetActivity.player.start();
                return;
        }
    }
}
