/*
 * Deferred action: when executed, it passes the stored review word to the card adapter's
 * primaryPlayer. The adapter, word and kind are fixed at construction.
 */
package com.belmevex.mytest.adapter.other;

import app.callback2.Command;

import com.belmevex.mytest.data.word_review.WordReviewObject;

public final class WordActionCommand implements Command {
    public final int kind;
    public final WordsCardAdapter adapter;
    public final WordReviewObject wordReview;

    public WordActionCommand(WordsCardAdapter adapter, WordReviewObject wordReview, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.wordReview = wordReview;
    }

    // Every kind passes the word to the adapter's listener
    @Override
    public final void execute() {
        switch (kind) {
            default:
                // When no primaryPlayer is set, execute does nothing.
                if (adapter.primaryPlayer != null)
                    adapter.primaryPlayer.onSelect(wordReview.getWord());
        }
    }
}
