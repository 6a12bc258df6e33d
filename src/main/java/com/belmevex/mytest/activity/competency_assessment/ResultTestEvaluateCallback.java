/*
 * Serves ResultTestEvaluateActivity in two roles picked by kind. As a ResponseCallback it takes
 * the evaluation-history reply, stores its results and renders the first one, or switches the
 * screen to its empty state. As a Command, kind 1 leaves through showRateSurveyOrFinish. Any other
 * kind, such as the kind 2 used by ResultTestEvaluateClickListener, shows resultLayout and
 * requests the questions answered in the first result.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.view.View;
import android.widget.Toast;

import ad.impl.MultiCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.test_evaluate.ObjectHistoryEvaluateTest;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback2.Command;
import api.callback.ResponseCallback;

import retrofit2.Response;

public final class ResultTestEvaluateCallback implements ResponseCallback, Command {
    public final int kind;
    public final ResultTestEvaluateActivity activity;

    public ResultTestEvaluateCallback(ResultTestEvaluateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ResultTestEvaluateActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                activity.showRateSurveyOrFinish();
                return;
            default:
                break;
        }
        // Without stored results, only a short message is shown and no request is made.
        ArrayList<ObjectHistoryEvaluateTest.Result> results = activity.results;
        if (results == null || results.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.result_test_evaluate_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        ObjectHistoryEvaluateTest.Result result = (ObjectHistoryEvaluateTest.Result) activity.results.get(0);
        // Only the first result is used, and without an answer map nothing further happens.
        if (result == null || result.getAnswer() == null) {
            return;
        }
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        Map<Integer, List<Integer>> answer = result.getAnswer();
        ArrayList<Integer> ids = new ArrayList<>();
        if (answer != null) {
            // The map keys become the ids to request, and null keys are dropped. For example, keys
            // 4 and null request only [4].
            for (Integer key : answer.keySet()) {
                if (key != null) {
                    ids.add(key);
                }
            }
        }
        // MultiCallback receives the activity, the full answer map and the id list, together with
        // 11.
        new MigiiRepository().getQuestionsByIds(ids,
                new MultiCallback((Object) activity, (Object) answer, (Object) ids, 11));
    }

    @Override
    public void onResponse(Response response) {
        ResultTestEvaluateActivity activity = this.activity;
        activity.getClass();
        if (response != null && response.body() != null) {
            // An empty or missing result list is a valid reply: it shows the empty state rather
            // than an error.
            if (((ObjectHistoryEvaluateTest) response.body()).getResult() != null && !((ObjectHistoryEvaluateTest) response.body()).getResult().isEmpty()) {
                // The whole list is kept on the activity so that a later execute can read its
                // first entry.
                activity.results = ((ObjectHistoryEvaluateTest) response.body()).getResult();
                activity.renderEvaluate(((ObjectHistoryEvaluateTest) response.body()).getResult().get(0).getResult(), true);
                return;
            } else {
                activity.updateVisibility(false, false, true);
                return;
            }
        }
        // Reached when the reply or its body is null; a null reply shows "Error -1", otherwise the
        // HTTP code, such as "Error 500".
        Toast.makeText(activity, "Error " + (response == null ? -1 : response.code()), Toast.LENGTH_SHORT).show();
    }
}
