/*
 * Callback carrying a saved question object and its position.
 */
package com.belmevex.mytest.listener;

import com.belmevex.mytest.data.word_review.QuestionSavedObject;

public interface SaveQuestionReviewListener {
    void execute(QuestionSavedObject questionSavedObject, int position);
}
