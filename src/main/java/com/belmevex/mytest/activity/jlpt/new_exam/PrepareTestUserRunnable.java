/*
 * Opens a stored exam result for one history entry. execute hands the entry to
 * DialogHelper.syncPractice, together with two status callbacks and a new instance of this class
 * for the same entry. onSelect saves the returned JSON and launches the matching result screen,
 * flagged as history.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.callback2.Command;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.exam.ExamHistoryResultObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class PrepareTestUserRunnable implements Command, SelectListener {
    public final PrepareTestActivity activity;
    public final JsonResultPostSyncTest.User user;

    public PrepareTestUserRunnable(PrepareTestActivity activity, JsonResultPostSyncTest.User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void execute() {
        final PrepareTestActivity activity = this.activity;
        // PrepareTestCallback kind 1 shows the error layout and kind 2 the loading layout;
        // syncPractice decides when each one runs.
        DialogHelper.syncPractice(activity, activity.appHelper, user, new PrepareTestCallback(activity, 1), new PrepareTestUserRunnable(activity, user), new PrepareTestCallback(activity, 2), activity.repository);
    }

    @Override
    public void onSelect(String json_data) {
        final PrepareTestActivity activity = this.activity;
        // Brings back the content layout before the result screen is chosen.
        activity.setLayoutState(false, true, false);
        Intent intent = null;
        ExamHistoryResultObject resultResponse = user.getResult();
        // Test type 3 goes to the skill-test result screen and its file; every other type goes to
        // ResultTestActivity.
        boolean isJLPT = resultResponse.getTypeTest() != 3;
        String fileName = isJLPT ? ResultTestActivity.JLPT_RESULT_FILE : ResultSkillTestActivity.JLPT_JSON_FILE;
        boolean result = DialogHelper.saveJlptFile(activity, json_data, fileName);
        // The JSON is saved before the empty check, so an empty string is written and then still
        // treated as a failure.
        if (result && !json_data.isEmpty()) {
            Class<?> cls = isJLPT ? ResultTestActivity.class : ResultSkillTestActivity.class;
            intent = new Intent(activity, cls);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("ID_EXAM", resultResponse.getId_jlpt());
            intent.putExtra("LEVEL", resultResponse.getLevel());
            intent.putExtra("POSITION_TEST", resultResponse.getTitle_pos());
            intent.putExtra("TYPE_EXAM", resultResponse.getTypeTest());
            intent.putExtra("TIME_DID_PRACTICE", resultResponse.getTimeDidPractice());
            intent.putExtra("IS_PRACTICE_FROM_ROUTE", activity.isPracticeFromRoute);
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_exception) + " 1", Toast.LENGTH_SHORT).show();
        }

        if (intent != null) {
            activity.startActivity(intent);
            // Unlike startTest, the follow-up runnable here runs after one second.
            new Handler(Looper.getMainLooper()).postDelayed(new ExamActionRunnable(activity, 4), 1000L);
        }
    }
}
