/*
 * Serves as both a Command and a response callback for PrepareTestActivity. execute runs a screen
 * action chosen by kind. onResponse installs the questions from the server reply or, if the reply
 * lacks them, from a copy read with DialogHelper.readJlptTest, and shows the error layout when
 * neither has them.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import app.callback2.Command;

import api.callback.ResponseCallback;

import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.utils.helper.DialogHelper;

import retrofit2.Response;

public final class PrepareTestCallback implements Command, ResponseCallback {
    public final int kind;
    public final PrepareTestActivity activity;

    public PrepareTestCallback(PrepareTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void execute() {
        PrepareTestActivity activity = this.activity;
        // Kinds 0 and 2 show loading, 1 shows the error layout and 4 starts a fresh test; any
        // other kind, such as 3 or 5, reloads the exam. The default label sits before case 4 but
        // still catches only the kinds that no case matches.
        switch (kind) {
            case 0:
                activity.setLayoutState(true, false, false);
                break;
            case 1:
                activity.setLayoutState(false, false, true);
                break;
            case 2:
                activity.setLayoutState(true, false, false);
                break;
            default:
                activity.loadExam();
                break;
            case 4:
                activity.startTest(activity.questions, false);
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        final PrepareTestActivity activity = this.activity;
        ObjectJLPT newEx = null;
        if (response != null && response.body() != null)
            newEx = (ObjectJLPT) response.body();

        // A reply is used only when its body, its questions and its part list are all non-null;
        // anything else falls back to the stored copy.
        if (newEx != null && newEx.getQuestions() != null && newEx.getQuestions().getPartNews() != null) {
            activity.questions = newEx.getQuestions();
            activity.updateContinueButton();
            activity.setLayoutState(false, true, false);
        } else {
            ObjectJLPT oldEx = DialogHelper.readJlptTest(activity, activity.level, activity.examId, activity.typeExam);
            if (oldEx != null && oldEx.getQuestions() != null && oldEx.getQuestions().getPartNews() != null) {
                activity.questions = oldEx.getQuestions();
                activity.updateContinueButton();
                activity.setLayoutState(false, true, false);
            } else {
                // Clearing the questions makes a later start stop at startTest's null check.
                activity.questions = null;
                activity.setLayoutState(false, false, true);
            }
        }
    }
}
