/*
 * Guava TypeToken subclass that captures the generic type List of
 * TipSolveExamResponse.DataSolveExam for use at runtime.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.common.reflect.TypeToken;

import java.util.List;

class SolveExamListToken extends TypeToken<List<TipSolveExamResponse.DataSolveExam>> {
    public SolveExamListToken() {}
}
