/*
 * Handles a click on a vocabulary review item by passing its word to one of three listeners on the
 * adapter, chosen by actionId. Two of the paths hand a WordReviewAction to
 * AnimationHelper.animateClick together with the view. The third path calls the trailingIcon
 * listener directly, with no animation.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.SelectListener;

public final class VocabQuestionClickListener implements View.OnClickListener {
    // Selects which of the adapter's actions a click runs.
    public final int actionId;
    public final VocabQuestionAdapter adapter;
    public final WordReviewObject wordObject;

    public VocabQuestionClickListener(VocabQuestionAdapter vocabQuestionAdapter, WordReviewObject wordReviewObject, int actionId) {
        this.actionId = actionId;
        this.adapter = vocabQuestionAdapter;
        this.wordObject = wordReviewObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                VocabQuestionAdapter vocabQuestionAdapter = this.adapter;
                // Action 1 makes the WordReviewAction send the word to the adapter's leadingIcon
                // listener.
                AnimationHelper.animateClick(view, new WordReviewAction(vocabQuestionAdapter, this.wordObject, 1), 0.96f);
                return;
            case 1:
                SelectListener selectListener = this.adapter.trailingIcon;
                // A null listener makes the click do nothing.
                if (selectListener != null) {
                    selectListener.onSelect(this.wordObject.getWord());
                    return;
                }
                return;
            default:
                VocabQuestionAdapter vocabQuestionAdapter2 = this.adapter;
                // Action 0 makes the WordReviewAction send the word to trailingAction. Any
                // actionId other than 0 or 1 lands here.
                AnimationHelper.animateClick(view, new WordReviewAction(vocabQuestionAdapter2, this.wordObject, 0), 0.96f);
                return;
        }
    }
}
