/*
 * Runs a stored Command when a MediaPlayer finishes playing, with the type field choosing the
 * branch. Types 0 and 1 behave the same: they execute the command if it is non-null. Any other
 * type first casts the command to AlphabetAudioController before executing it. A null command
 * means completion does nothing.
 */
package com.belmevex.mytest.activity.beginner;

import android.media.MediaPlayer;

import com.belmevex.mytest.fragment.beginner.alphabet.AlphabetAudioController;

import app.callback2.Command;

public final class ActionCompletionListener implements MediaPlayer.OnCompletionListener {

    // Selects which caller variant this listener serves
    public final int type;

    public final Command command;

    /**
     * The command may be null; onCompletion then returns without acting.
     */
    public ActionCompletionListener(Command command, int type) {
        this.type = type;
        this.command = command;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.type;
        Command command = this.command;
        switch (i) {
            case 0:
                MediaPlayer questionPlayer = QuestionsAlphabetActivity.player;
                if (command != null) {
                    command.execute();
                    return;
                }
                return;
            case 1:
                MediaPlayer otherQuestionPlayer = QuestionsAlphabetActivity.player;
                if (command != null) {
                    command.execute();
                    return;
                }
                return;
            // Every type other than 0 and 1 lands here, so the command must be an
            // AlphabetAudioController or null. Any other Command type fails the cast with
            // ClassCastException.
            default:
                MediaPlayer summaryPlayer = SummaryAlphabetActivity.player;
                AlphabetAudioController alphabetAudioController = (AlphabetAudioController) command;
                if (alphabetAudioController != null) {
                    alphabetAudioController.execute();
                    return;
                }
                return;
        }
    }
}
