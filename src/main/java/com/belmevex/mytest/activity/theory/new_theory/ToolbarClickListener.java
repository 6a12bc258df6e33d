/*
 * Click listener for the TheoryGrammarActivity toolbar, chosen by type. Type 0 shows
 * des_info_test_theory_v2 in a text dialog and type 1 finishes the activity, both at once. Type 2
 * scales the view to 0.96 and passes an ItemClickListener of type 2, which opens flashcards. Every
 * other type scales to 0.98 and passes type 1, which opens a BsDisplayFragment.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;

    public final TheoryGrammarActivity activity;

    public ToolbarClickListener(TheoryGrammarActivity paramTheoryGrammarActivity, int paramInt) {
        this.type = paramInt;
        this.activity = paramTheoryGrammarActivity;
    }

    @Override
    public final void onClick(View paramView) {
        int i;
        switch (this.type) {
            case 0:
                DialogHelper.showTextDialog(
                        activity, activity.des_info_test_theory_v2);
                return;
            case 1:
                i = TheoryGrammarActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            case 2:
                i = TheoryGrammarActivity.DEFAULT_INDEX;
                AnimationHelper.animateScale(
                        paramView, new ItemClickListener(activity, 2), 0.96f);
                return;
            default:
                i = TheoryGrammarActivity.DEFAULT_INDEX;
                AnimationHelper.animateScale(
                        paramView, new ItemClickListener(activity, 1), 0.98f);
                return;
        }
    }
}
