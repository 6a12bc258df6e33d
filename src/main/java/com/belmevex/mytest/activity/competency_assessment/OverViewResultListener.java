/*
 * Callbacks for OverViewResultTestEvaluateActivity. onResult opens PracticeUpgradeActivity in
 * history mode with answers shown, and execute finishes the activity.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Intent;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;

import java.util.List;

import app.callback2.Command;
import app.callback2.ResultListener;

public final class OverViewResultListener implements ResultListener, Command {
    public final OverViewResultTestEvaluateActivity activity;

    public OverViewResultListener(OverViewResultTestEvaluateActivity activity) {
        this.activity = activity;
    }

    /**
     * requestCode is ignored, and a null result opens nothing. NUMBER_SENTENCE carries result
     * unchanged. NUMBER_QUES is the size of the questions list, or 0 when that list is null. TYPE
     * and POS are fixed at -1 and NAME and KEY at empty strings, while IS_HISTORY and ID_HISTORY
     * point the practice screen at the stored attempt.
     */
    @Override
    public void onResult(int requestCode, String result) {
        OverViewResultTestEvaluateActivity activity = this.activity;
        activity.getClass();
        if (result != null) {
            Intent intent = new Intent(activity, PracticeUpgradeActivity.class);
            intent.putExtra("TYPE", -1);
            intent.putExtra("NAME", "");
            intent.putExtra("KEY", "");
            intent.putExtra("POS", -1);
            List<?> list = activity.questions;
            intent.putExtra("NUMBER_QUES", list == null ? 0 : list.size());
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("ID_HISTORY", activity.historyId);
            intent.putExtra("IS_SHOW_ANSWER", true);
            intent.putExtra("NUMBER_SENTENCE", result);
            activity.startActivity(intent);
        }
    }

    @Override
    public void execute() {
        this.activity.finish();
    }
}
