/*
 * Bundles several callbacks for TestEvaluateActivity, with kind choosing the branch: execute and
 * onResponse switch on it, while onSelect and onQuad ignore it. Kind 1 handles the reply that
 * creates the session: it sets the timer and shows the first question. Other kinds, such as the
 * kind 8 used by submitAnswers, append each later session and either show its question or open the
 * result. The execute branches clear isDialogShown, show the loading view, submit answers on a
 * timer tick, schedule a DelayedStarter or clear isBusy.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.tasks.DelayedStarter;

import com.belmevex.mytest.data.test_evaluate.ObjectSessionStart;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;

import app.callback2.Command;
import app.callback2.QuadListener;
import app.callback2.SelectListener;
import api.callback.ResponseCallback;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Each instance is bound to one activity and one fixed kind for its whole life.
 */
public final class TestEvaluateCallback implements Command, ResponseCallback, SelectListener, QuadListener {
    public final int kind;
    public final TestEvaluateActivity activity;

    public TestEvaluateCallback(TestEvaluateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Forwards the four values to downloadResource in the order it receives them.
     */
    @Override
    public void onQuad(int id, int questionId, String folder, String url) {
        activity.downloadResource(id, questionId, folder, url);
    }

    /**
     * Opens ImageQuestionDialogFragment with text, but only while isDialogShown is false. The
     * kind-7 callback handed to the dialog clears the flag when executed, which allows the next
     * dialog. This works the same for every kind.
     */
    @Override
    public void onSelect(String text) {
        TestEvaluateActivity activity = this.activity;
        if (!activity.isDialogShown) {
            activity.isDialogShown = true;
            ImageQuestionDialogFragment dialogFragment = ImageQuestionDialogFragment.newInstance(text, new TestEvaluateCallback(activity, 7));
            dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    @Override
    public final void execute() {
        TestEvaluateActivity activity = this.activity;
        // Kinds 1, 2, 4, 7 and any unlisted kind all share the reset branch.
        switch (this.kind) {
            case 0:
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                return;
            case 1:
            case 2:
            case 4:
            default:
                activity.isDialogShown = false;
                return;
            case 3:
                activity.submitAnswers();
                return;
            case 5:
                // Waits 300 ms on the main looper before DelayedStarter runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStarter(activity, 17), 300);
                return;
            case 6:
                activity.isBusy = false;
                return;
        }
    }

    @Override
    public void onResponse(Response response) {
        ArrayList<ObjectSessionStart> arrayList;
        TestEvaluateActivity activity = this.activity;
        // Only kind 1 has its own branch; every other kind, including 8 from submitAnswers, takes
        // this one.
        switch (this.kind) {
            case 0:
            case 2:
            case 5:
            case 6:
            case 7:
            default:
                // A 200 reply with a body is appended to sessionList before it is checked, even
                // when it ends in the error branch.
                if (response != null) {
                    activity.getClass();
                    if (response.code() == 200 && response.body() != null) {
                        arrayList = activity.sessionList;
                        arrayList.add((ObjectSessionStart) response.body());
                        // An open session with a question shows that question, and status 1 with
                        // an evaluation opens the result. Any other mix, such as status 1 without
                        // an evaluation, hides bottomLayout and shows "Error 200".
                        if (((ObjectSessionStart) response.body()).getQuestion() != null && ((ObjectSessionStart) response.body()).getSession_status() != 1) {
                            activity.showQuestion(((ObjectSessionStart) response.body()).getQuestion());
                            return;
                        } else if (((ObjectSessionStart) response.body()).getEvaluate() != null && ((ObjectSessionStart) response.body()).getSession_status() == 1) {
                            activity.finishWithResult();
                            return;
                        } else {
                            activity.binding.bottomLayout.setVisibility(View.GONE);
                            Toast.makeText(activity, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                activity.binding.bottomLayout.setVisibility(View.GONE);
                // A null reply shows "Error -1"; otherwise the HTTP code is shown, such as "Error
                // 500".
                Toast.makeText(activity, "Error " + (response == null ? -1 : response.code()), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // The loading view is hidden on every outcome of the first request.
                activity.binding.loadingView.setVisibility(View.GONE);
                if (response != null && response.code() == 200 && response.body() != null && ((ObjectSessionStart) response.body()).getQuestion() != null) {
                    arrayList = activity.sessionList;
                    arrayList.add((ObjectSessionStart) response.body());
                    long startTime = ((ObjectSessionStart) response.body()).getStart_time();
                    // The times are in milliseconds: a start of 1,000,000 and an end of 1,600,000
                    // give 600 seconds, which the timer splits into 0 hours, 10 minutes and 0
                    // seconds. A span of zero or less makes the timer visible without starting any
                    // ticks.
                    activity.remainingSeconds = (int) (((((ObjectSessionStart) response.body()).getEnd_time() - startTime)) / 1000);
                    activity.binding.timerText.setVisibility(View.VISIBLE);
                    if (activity.remainingSeconds > 0) {
                        activity.updateTimer(activity.timerTickCallback);
                    }
                    activity.showQuestion(((ObjectSessionStart) response.body()).getQuestion());
                    return;
                }
                // A failed first request, or a first reply without a question, hides bottomLayout
                // and reports the code, or -1 for a null reply.
                activity.binding.bottomLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "Error " + (response == null ? -1 : response.code()), Toast.LENGTH_SHORT).show();
        }
    }
}
