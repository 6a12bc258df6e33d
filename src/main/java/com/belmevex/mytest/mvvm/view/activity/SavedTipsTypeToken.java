package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.common.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<DataSolveExam> in the generic superclass, which erasure does not remove.
 * removeTip passes its type to Gson.
 */
class SavedTipsTypeToken extends TypeToken<List<TipSolveExamResponse.DataSolveExam>> {
    public SavedTipsTypeToken() {
    }
}
