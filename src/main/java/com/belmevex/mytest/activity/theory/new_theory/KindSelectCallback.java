/*
 * Command, run once the press animation ends, that starts a vocabulary game of the chosen type
 * with the given word list and then logs an analytics event for the choice. Kinds 0 and 2, and any
 * value other than 1, log "theory_vocab_kind_click" with a kind label. Kind 1 logs a separate test
 * event keyed by unit.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.os.Bundle;

import java.util.ArrayList;

import app.callback2.Command;

public final class KindSelectCallback implements Command {
    public final TheoryVocabActivity activity;
    public final ArrayList words;
    public final int kind;

    public KindSelectCallback(final TheoryVocabActivity activity, final ArrayList words, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.words = words;
    }

        @Override
        public final void execute() {
            final TheoryVocabActivity activity = this.activity;
            final ArrayList words = this.words;
            // In every branch startGame runs before the event is logged. The game type passed
            // differs from the kind: 0 gives 1, 2 gives 2, 1 gives 4, and anything else gives 3.
            switch (this.kind) {
                case 0: {
                    activity.startGame(1, words);
                    final Bundle bundle = new Bundle();
                    bundle.putString("kind", "define");
                    activity.logFirebaseEvent(bundle, "theory_vocab_kind_click");
                    return;
                }
                case 2: {
                    activity.startGame(2, words);
                    final Bundle bundle = new Bundle();
                    bundle.putString("kind", "choose a word");
                    activity.logFirebaseEvent(bundle, "theory_vocab_kind_click");
                    return;
                }
                case 1: {
                    activity.startGame(4, words);
                    final Bundle bundle = new Bundle();
                    // The unit label joins the appHelper level with the zero-based activity.level
                    // plus one; for example, level 3 and activity.level 0 give "N3: 1".
                    bundle.putString("unit", "N" + activity.appHelper.getLevel() + ": " + (activity.level + 1));
                    activity.logFirebaseEvent(bundle, "theory_vocab_test_click");
                    return;
                }
                default: {
                    activity.startGame(3, words);
                    final Bundle bundle = new Bundle();
                    bundle.putString("kind", "listening");
                    activity.logFirebaseEvent(bundle, "theory_vocab_kind_click");
                    return;
                }
            }
        }
}
