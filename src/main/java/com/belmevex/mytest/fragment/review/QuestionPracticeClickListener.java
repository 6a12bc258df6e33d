/*
 * On click, gathers the loaded questions from the fragment's saved entries and passes them to
 * practiceCallbackSecondary, doing nothing else if that callback is null.
 */
package com.belmevex.mytest.fragment.review;

import android.view.View;

import com.belmevex.mytest.activity.practice.WordReviewCallback;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;

import java.util.ArrayList;

public final class QuestionPracticeClickListener implements View.OnClickListener {
    public final QuestionReviewFragment fragment;
    public QuestionPracticeClickListener(QuestionReviewFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View view) {
        var questions = new ArrayList<PracticeJSONObject.Question>();
        // Entries that are null or whose question has not loaded are skipped, so the list can be
        // shorter than questionIds.
        for (QuestionSavedObject qs : fragment.questionIds) {
            if (qs != null && qs.getQuestion() != null) {
                questions.add(qs.getQuestion());
            }
        }
        QuestionReviewFragment fragment = this.fragment;
        WordReviewCallback callback = fragment.practiceCallbackSecondary;
        if (callback != null) {
            callback.onData(questions);
        }
    }
}
