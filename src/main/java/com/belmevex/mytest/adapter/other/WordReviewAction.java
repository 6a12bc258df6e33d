/*
 * Delivers a review item's word to the adapter's trailingAction or leadingIcon listener when run
 * as a Command. VocabQuestionClickListener creates it and passes it to
 * AnimationHelper.animateClick.
 */
package com.belmevex.mytest.adapter.other;

import com.belmevex.mytest.data.word_review.WordReviewObject;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class WordReviewAction implements Command {
    // Selects which of the adapter's listeners receives the word.
    public final int actionId;
    public final VocabQuestionAdapter adapter;
    public final WordReviewObject wordObject;

    public WordReviewAction(VocabQuestionAdapter vocabQuestionAdapter, WordReviewObject wordReviewObject, int actionId) {
        this.actionId = actionId;
        this.adapter = vocabQuestionAdapter;
        this.wordObject = wordReviewObject;
    }

    @Override // app.callback2.Command
    public final void execute() {
        // Action 0 goes to trailingAction and every other value to leadingIcon. The listener is
        // read from the adapter when execute runs, not at construction.
        switch (this.actionId) {
            case 0:
                SelectListener selectListener = this.adapter.trailingAction;
                // If the chosen listener is null, the word is dropped without error.
                if (selectListener != null) {
                    selectListener.onSelect(this.wordObject.getWord());
                    return;
                }
                return;
            default:
                SelectListener selectListener2 = this.adapter.leadingIcon;
                if (selectListener2 != null) {
                    selectListener2.onSelect(this.wordObject.getWord());
                    return;
                }
                return;
        }
    }
}
