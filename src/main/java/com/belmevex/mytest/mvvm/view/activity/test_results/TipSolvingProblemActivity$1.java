/*
 * Gson TypeToken subclass that captures the generic type List<TipSolveExamResponse.DataSolveExam>,
 * so Gson can deserialize JSON into that list type.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TipSolvingProblemActivity$1 extends TypeToken<List<TipSolveExamResponse.DataSolveExam>> {
    final TipSolvingProblemActivity activity;

    public TipSolvingProblemActivity$1(TipSolvingProblemActivity activity) {
        this.activity = activity;
    }
}
