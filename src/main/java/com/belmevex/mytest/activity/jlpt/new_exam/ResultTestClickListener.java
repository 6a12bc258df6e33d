/*
 * Click listener for three result-screen buttons. Each kind calls AnimationHelper.animateClick
 * with factor 0.98 and passes a ResultTestActionListener for the activity: kind 0 maps to action
 * 1, kind 1 to action 3, and any other kind to action 5.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ResultTestClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultTestActivity activity;

    public ResultTestClickListener(ResultTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String string = ResultTestActivity.JLPT_RESULT_FILE;
                AnimationHelper.animateClick(view, new ResultTestActionListener(this.activity, 1), 0.98f);
                return;
            case 1:
                String string2 = ResultTestActivity.JLPT_RESULT_FILE;
                AnimationHelper.animateClick(view, new ResultTestActionListener(this.activity, 3), 0.98f);
                return;
            // This default covers every kind except 0 and 1, so a new kind added without its own
            // case gets action 5.
            default:
                String string3 = ResultTestActivity.JLPT_RESULT_FILE;
                AnimationHelper.animateClick(view, new ResultTestActionListener(this.activity, 5), 0.98f);
                return;
        }
    }
}
