/*
 * Forwards a row or icon click for one exam to a handler chosen by the kind code. Kind 0 asks a
 * SavedTipsActionHandler to remove the exam, which TipSolveExamAdapter uses for its star icon. Any
 * other kind passes the exam to an ExamSelectHandler, which TipSolveExamFragmentAdapter uses for
 * whole-row clicks.
 */
package com.belmevex.mytest.adapter.tips_solve_exam;

import android.view.View;

import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.view.activity.SavedTipsActionHandler;
import com.belmevex.mytest.mvvm.view.fragment.ExamSelectHandler;

public final class ExamClickListener implements View.OnClickListener {
    public final Object target;
    public final TipSolveExamResponse.DataSolveExam exam;
    /**
     * The runtime type of target must match this code: SavedTipsActionHandler for 0,
     * ExamSelectHandler otherwise.
     */
    public final int kind;

    public ExamClickListener(Object target, TipSolveExamResponse.DataSolveExam exam, int kind) {
        this.kind = kind;
        this.target = target;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int viewType = TipSolveExamAdapter.ViewHolder.VIEW_TYPE;
                SavedTipsActionHandler savedTipsListener = (SavedTipsActionHandler) target;
                // A null target makes the click a no-op.
                if (savedTipsListener != null) {
                    savedTipsListener.removeTip(exam);
                }
                break;
            default:
                int mode = TipSolveExamFragmentAdapter.ViewHolder.VIEW_TYPE;
                ExamSelectHandler listener = (ExamSelectHandler) target;
                if (listener != null) {
                    listener.onExamSelected(exam);
                }
        }
    }
}
