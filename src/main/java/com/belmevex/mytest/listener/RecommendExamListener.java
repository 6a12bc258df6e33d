/*
 * Callback that receives a single recommended exam question.
 */
package com.belmevex.mytest.listener;

import com.belmevex.mytest.model.JLPTsMyTestJSONObject;

public interface RecommendExamListener {
    void execute(JLPTsMyTestJSONObject.Question question);
}
