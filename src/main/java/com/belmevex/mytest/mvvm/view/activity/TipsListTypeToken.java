package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.common.reflect.x_2;

import java.util.List;

/**
 * Carries the same type argument as SavedTipsTypeToken, List<DataSolveExam>, in its generic
 * superclass.
 */
class TipsListTypeToken extends x_2<List<TipSolveExamResponse.DataSolveExam>> {
    public TipsListTypeToken() {
    }
}
