/*
 * Command with two uses chosen by mode. Mode 0, on a TheoryVocabActivity, opens the flashcard
 * screen for the unit at position and logs a click event. Any other mode casts the host to
 * NewTheoryActivity and shows the tab at position, as the download fragment does after data
 * arrives.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.os.Bundle;

import app.callback2.Command;
import app.storage.CommonUtils;
import listener.FlashcardListener;

public final class TabSelectCallback implements Command {
    /**
     * Each branch casts this host, so the mode must match the host's actual class or the cast
     * fails.
     */
    public final com.belmevex.mytest.activity.BaseActivity host;
    public final int position;
    public final int mode;

    public TabSelectCallback(final com.belmevex.mytest.activity.BaseActivity host, final int position, final int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
    }

        @Override
        public final void execute() {
            switch (this.mode) {
                default: {
                    ((NewTheoryActivity) this.host).showTab(this.position);
                    return;
                }
                case 0: {
                    final TheoryVocabActivity theoryVocabActivity = (TheoryVocabActivity) this.host;
                    final FlashcardListener wordClickListener = theoryVocabActivity.wordClickListener;
                    if (wordClickListener != null) {
                        // The flashcard id is built by CommonUtils from position and the prefix
                        // "flashcard-". With no listener set, only the event is logged.
                        final String concatIntPrefix = CommonUtils.concatIntPrefix(this.position, "flashcard-");
                        wordClickListener.onFlashcard(1, -1, concatIntPrefix);
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putString("unit", "N" + theoryVocabActivity.appHelper.getLevel() + ": " + (this.position + 1));
                    theoryVocabActivity.logFirebaseEvent(bundle, "theory_vocab_flc_click");
                    return;
                }
            }
        }
}
