/*
 * Click listener for the results screen. Each click passes the view and a ResultsActionTask to
 * AnimationHelper.animateClick, with 0.89 as the last argument for kind 0 and 0.98 for every other
 * kind. The click kind does not equal the task kind: 1 and 2 swap, 4 and 5 swap, 6 maps to task 7,
 * and any other kind maps to task 6. For example, click kind 2 creates task 1, which opens the
 * test list.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ResultsClickListener implements View.OnClickListener {

    public final DetailedResultsActivity activity;
    /**
     * Values 0 to 6 are mapped one by one; any other value uses the default branch.
     */
    public final int kind;

    public ResultsClickListener(DetailedResultsActivity detailedResultsActivity, int kind) {
        this.kind = kind;
        this.activity = detailedResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailedResultsActivity detailedResultsActivity = this.activity;
        switch (this.kind) {
            case 0:
                String[] strArr = DetailedResultsActivity.sampleNames;
                // Kind 0 is the only case that passes 0.89.
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 0), 0.89f);
                return;
            case 1:
                String[] strArr2 = DetailedResultsActivity.sampleNames;
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 2), 0.98f);
                return;
            case 2:
                String[] strArr3 = DetailedResultsActivity.sampleNames;
                // Click kind 2 maps to task kind 1, the test list, not to task 2.
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 1), 0.98f);
                return;
            case 3:
                String[] strArr4 = DetailedResultsActivity.sampleNames;
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 3), 0.98f);
                return;
            case 4:
                String[] strArr5 = DetailedResultsActivity.sampleNames;
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 5), 0.98f);
                return;
            case 5:
                String[] strArr6 = DetailedResultsActivity.sampleNames;
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 4), 0.98f);
                return;
            case 6:
                String[] strArr7 = DetailedResultsActivity.sampleNames;
                // Click kind 6 maps to task 7, which falls into the task's default branch and
                // opens the listening dialog, row 3.
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 7), 0.98f);
                return;
            default:
                String[] strArr8 = DetailedResultsActivity.sampleNames;
                // Any other click kind maps to task 6, which opens the reading dialog, row 4.
                AnimationHelper.animateClick(view, new ResultsActionTask(detailedResultsActivity, 6), 0.98f);
                return;
        }
    }
}
