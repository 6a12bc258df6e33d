/*
 * Command that toggles reading the whole vocabulary list aloud. If a row is selected it clears the
 * selection and pauses the player. Otherwise it starts phonetic playback at index 0 and lets
 * SpeakChainCallback advance through the list.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.media.MediaPlayer;

import app.callback2.Command;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;

 class SpeakAllTask implements Command {
    public final TheoryVocabActivity activity;

    public SpeakAllTask(final TheoryVocabActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void execute() {
            final TheoryVocabActivity activity = this.activity;
            // A selectedPos of 0 or more marks playback in progress, and -1 marks idle.
            if (activity.selectedPos >= 0) {
                activity.setSelectedPos(-1);
                final MediaPlayer player = AudioPlayer.player;
                if (player.isPlaying()) {
                    player.pause();
                }
            } else {
                TheoryVocabActivity.playPhonetic(activity, 0, new SpeakChainCallback(this));
            }
        }

}
