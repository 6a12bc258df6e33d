/*
 * Listener that speaks a list of strings one by one. After index n finishes, it speaks entry n+1
 * through AudioPlayer with a VocabRefreshAction for that index. After the last entry it runs the
 * stored callback instead.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import java.util.ArrayList;

import app.callback2.IndexChangeListener;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;

 class SpeakSequenceCallback implements IndexChangeListener {
    public final TheoryVocabActivity activity;
    public final ArrayList words;
    public final VocabRefreshAction callback;

    public SpeakSequenceCallback(final TheoryVocabActivity activity, final ArrayList words, final VocabRefreshAction callback) {
        this.activity = activity;
        this.words = words;
        this.callback = callback;
    }

        @Override
        public final void onIndexChange(final int n) {
            final ArrayList words = this.words;
            if (n < words.size() - 1) {
                final String s = (String) words.get(n + 1);
                final TheoryVocabActivity activity = this.activity;
                // A selectedPos of -1 means playback was stopped, so the chain ends without
                // speaking the next word or running the final callback.
                if (activity.selectedPos == -1) {
                    return;
                }
                AudioPlayer.speak(activity.getApplicationContext(), s, new VocabRefreshAction(this, n + 1, 1));
            } else {
                this.callback.execute();
            }
        }

}
