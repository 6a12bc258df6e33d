/*
 * Turns taps on the three result-screen buttons into animated clicks that each run a
 * ResultSkillActionListener.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ResultSkillClickListener implements View.OnClickListener {
    public final int action;
    public final ResultSkillTestActivity activity;

    public ResultSkillClickListener(ResultSkillTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultSkillTestActivity resultSkillTestActivity = this.activity;
        // Click actions map to command actions one step up: 0 runs 1 (back to the list), 1 runs 2
        // (close), and any other value runs 3 (all answers).
        switch (this.action) {
            case 0: {
                AnimationHelper.animateClick(view, new ResultSkillActionListener(resultSkillTestActivity, 1), 0.98f);
                return;
            }
            case 1: {
                AnimationHelper.animateClick(view, new ResultSkillActionListener(resultSkillTestActivity, 2), 0.98f);
                return;
            }
            default: {
                AnimationHelper.animateClick(view, new ResultSkillActionListener(resultSkillTestActivity, 3), 0.98f);
                return;
            }
        }
    }
}
