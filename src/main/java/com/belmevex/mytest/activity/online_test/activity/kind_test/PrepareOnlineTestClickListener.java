/*
 * Handles clicks on the exam preparation screen and, in its default mode, on the result detail
 * screen, picking the action from an int mode. Mode 0 starts the exam. It writes the loaded
 * questions to a local JSON file, opens the test or JLPT exam activity with ids, kind, time, event
 * name and level as extras, and closes this screen. Mode 1 finishes with result code 3, mode 2
 * reloads the test, and any other mode closes a ResultDetailOnlineTestActivity.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;
import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.my_model.online_test_model.TestOnlineJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class PrepareOnlineTestClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Each mode casts this to the activity type it needs, so a listener built with the wrong
     * activity for its mode throws ClassCastException.
     */
    public final BaseActivity activity;

    public PrepareOnlineTestClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Time limit passed to the exam, taken from whichever question source is used.
        int i2;
        switch (this.mode) {
            case 0:
                PrepareOnlineTestActivity prepareOnlineTestActivity = (PrepareOnlineTestActivity) this.activity;
                prepareOnlineTestActivity.logFirebaseEvent(null, "online_trial_exam_start_click");
                // With no kind set, the click does nothing beyond the logged event.
                if (prepareOnlineTestActivity.kind != null) {
                    TestOnlineJSONObject testOnlineJSONObject = prepareOnlineTestActivity.testObject;
                    // The test object wins when it has content; otherwise the JLPT questions are
                    // used, and when neither is loaded the time is 0 and no file is written.
                    if (testOnlineJSONObject == null || testOnlineJSONObject.getQuestions() == null || prepareOnlineTestActivity.testObject.getQuestions().getContent() == null) {
                        Questions questions = prepareOnlineTestActivity.questions;
                        if (questions != null) {
                            i2 = (int) questions.getTime();
                            DialogHelper.writeTextFile(prepareOnlineTestActivity, JLPTOnlineExamActivity.JLPT_JSON_FILE_NAME, new Gson().toJson(prepareOnlineTestActivity.questions));
                        } else {
                            i2 = 0;
                        }
                    } else {
                        ArrayList arrayList = new ArrayList();
                        int time = prepareOnlineTestActivity.testObject.getQuestions().getTime();
                        // Flattens every group's questions into one list, skipping null groups and
                        // groups without questions; groups of 3 and 2 questions give a list of 5.
                        for (TestOnlineJSONObject.Content next : prepareOnlineTestActivity.testObject.getQuestions().getContent()) {
                            if (!(next == null || next.getQuestions() == null)) {
                                arrayList.addAll(next.getQuestions());
                            }
                        }
                        DialogHelper.writeTextFile(prepareOnlineTestActivity, TestOnlineExamActivity.TEST_JSON_FILE_NAME, new Gson().toJson(arrayList));
                        i2 = time;
                    }
                    // Only the exact kind "test" opens TestOnlineExamActivity; any other non-null
                    // kind opens the JLPT exam.
                    Intent intent = new Intent(prepareOnlineTestActivity, prepareOnlineTestActivity.kind.equals("test") ? TestOnlineExamActivity.class : JLPTOnlineExamActivity.class);
                    // The question data reaches the exam through the file written above, not
                    // through these extras.
                    intent.putExtra("id_event", prepareOnlineTestActivity.testId);
                    intent.putExtra("id_test", prepareOnlineTestActivity.pendingLevel);
                    intent.putExtra("kind", prepareOnlineTestActivity.kind);
                    intent.putExtra("time_test", i2);
                    intent.putExtra("name_event", prepareOnlineTestActivity.eventName);
                    intent.putExtra("level", prepareOnlineTestActivity.level);
                    prepareOnlineTestActivity.startActivity(intent);
                    // Finishing removes the preparation screen, so going back from the exam skips
                    // it.
                    prepareOnlineTestActivity.finish();
                    return;
                }
                return;
            case 1:
                PrepareOnlineTestActivity prepareOnlineTestActivity2 = (PrepareOnlineTestActivity) this.activity;
                // The result has to be set before finish() so that it reaches the caller
                prepareOnlineTestActivity2.setResult(3);
                prepareOnlineTestActivity2.finish();
                return;
            // Runs the activity's loadTest again on the same screen.
            case 2:
                ((PrepareOnlineTestActivity) this.activity).loadTest();
                return;
            default:
                String str = ResultDetailOnlineTestActivity.JSON_FILE_NAME;
                ((ResultDetailOnlineTestActivity) this.activity).finish();
                return;
        }
    }
}
