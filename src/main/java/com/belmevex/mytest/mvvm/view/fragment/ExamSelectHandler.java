/*
 * Routes a selected tip-solving exam item to one of two actions, chosen by the mode fixed at
 * construction. Mode 0 saves or removes the item through the fragment's view model, and every
 * other mode opens TipSolvingProblemActivity for it. Both branches cast the held fragment to
 * ExplainSkillsFragment and read its skillLevel, and the second also reads examType.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamFragmentAdapter;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.view.activity.test_results.TipSolvingProblemActivity;

import app.callback2.ExamClickListener;

public final class ExamSelectHandler implements TipSolveExamFragmentAdapter.TipSolveExamFragmentListener, ExamClickListener {
    /**
     * Selects the branch in onExamSelected: 0 for saving or removing, any other value for opening
     * the activity.
     */
    public final int mode;
    public final Fragment fragment;

    public ExamSelectHandler(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onExamSelected(TipSolveExamResponse.DataSolveExam itemTip) {
        switch (mode) {
            case 0: {
                ExplainSkillsFragment f = (ExplainSkillsFragment) fragment;
                // A tip marked saved is stored with the current skill level as its type; an
                // unmarked one is removed from the saved tips.
                if (itemTip.getIsSave()) {
                    f.viewModel.saveExam(itemTip, f.skillLevel);
                } else {
                    f.viewModel.removeSavedExam(itemTip);
                }
                return;
            }
            default: {
                ExplainSkillsFragment g = (ExplainSkillsFragment) fragment;
                // The activity is started through the fragment. Its intent carries three extras
                // under the keys DATA_SOLVE_EXAM, LEVEL_EXAM and KIND_SKILLS, and the receiving
                // activity must read them by the same names.
                Intent intent = new Intent(g.getActivity(), TipSolvingProblemActivity.class);
                intent.putExtra("DATA_SOLVE_EXAM", itemTip);
                intent.putExtra("LEVEL_EXAM", g.examType);
                intent.putExtra("KIND_SKILLS", g.skillLevel);
                g.startActivity(intent);
                return;
            }
        }
    }
}
