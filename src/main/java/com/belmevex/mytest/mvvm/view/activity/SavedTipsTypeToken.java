package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.common.reflect.x_2;

import java.util.List;

/**
 * Subclassing keeps List<DataSolveExam> in the generic superclass, which erasure does not remove.
 * removeTip passes its field a to Gson.
 */
class SavedTipsTypeToken extends x_2<List<TipSolveExamResponse.DataSolveExam>> {
    public SavedTipsTypeToken() {
    }
}
