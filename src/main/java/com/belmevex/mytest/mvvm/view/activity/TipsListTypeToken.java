/*
 * Type token for a list of DataSolveExam; subclassing keeps the element type readable at runtime.
 */
package com.belmevex.mytest.mvvm.view.activity;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.common.reflect.TypeToken;

import java.util.List;

class TipsListTypeToken extends TypeToken<List<TipSolveExamResponse.DataSolveExam>> {
    public TipsListTypeToken() {
    }
}
