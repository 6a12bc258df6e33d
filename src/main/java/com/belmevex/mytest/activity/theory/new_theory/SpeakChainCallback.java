/*
 * Listener called as each phonetic entry finishes. It chains playback to the next adapter item,
 * and after the last item it resets the selection and pauses the player.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.media.MediaPlayer;

import app.callback2.IndexChangeListener;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;

 class SpeakChainCallback implements IndexChangeListener {

        public final SpeakAllTask host;

        public SpeakChainCallback(final SpeakAllTask host) {
            this.host = host;
        }

        @Override
        public final void onIndexChange(final int n) {
            final TheoryVocabActivity activity = this.host.activity;
            // With 5 items, finishing index 3 plays index 4, and finishing index 4 ends the chain.
            // The same instance is passed on for each step.
            if (n < activity.adapter.items.size() - 1) {
                TheoryVocabActivity.playPhonetic(activity, n + 1, this);
            } else {
                activity.setSelectedPos(-1);
                final MediaPlayer player = AudioPlayer.player;
                if (player.isPlaying()) {
                    player.pause();
                }
            }
        }

}
