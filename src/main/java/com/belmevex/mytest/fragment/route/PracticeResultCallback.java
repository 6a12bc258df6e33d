/*
 * Finishes a practice submission once the practice data arrives. It copies the user's selections
 * into each question item, saves the whole object as JSON under folderPath, and then opens either
 * the practice result screen or the route evaluation depending on goNext. If the data or its
 * question lists are missing, loading stops and a failure toast is shown instead.
 */
package com.belmevex.mytest.fragment.route;

import android.widget.Toast;

import app.callback2.DataListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeResultCallback implements DataListener {
    public final RouteDetailFragment fragment;
    /**
     * Keyed by question id; each value is read as a list holding one zero-based choice index per
     * content item, with null for an unanswered item.
     */
    public final HashMap answers;
    public final String folderPath;
    public final long routeId;
    public final boolean goNext;
    public final DetailRouteJSONObject.Process process;
    public PracticeResultCallback(RouteDetailFragment fragment, HashMap answers, String folderPath, long routeId, boolean goNext, DetailRouteJSONObject.Process process) {
        this.fragment = fragment;
        this.answers = answers;
        this.folderPath = folderPath;
        this.routeId = routeId;
        this.goNext = goNext;
        this.process = process;
    }

    @Override
    public void onData(Object data) {
        RouteDetailFragment fragment = this.fragment;
        PracticeJSONObject body = (PracticeJSONObject) data;
        if (body != null && body.getQuestions() != null && body.getQuestions().getQuestions() != null) {
            // Restore the answers the user chose before saving the result
            for (PracticeJSONObject.Question question : body.getQuestions().getQuestions()) {
                if (question.getContent() != null && !question.getContent().isEmpty()) {
                    ArrayList<Integer> choose = (ArrayList<Integer>) answers.get(question.getId());
                    for (int indexContent = 0; indexContent < question.getContent().size(); indexContent++) {
                        int choiceAnswer = 0;
                        if (choose != null && indexContent < choose.size() && choose.get(indexContent) != null) {
                            // Stored answers are shifted by one so that 0 means unanswered; e.g.
                            // choose [2, null] over three items gives 3, 0, 0.
                            choiceAnswer = choose.get(indexContent) + 1;
                        }
                        question.getContent().get(indexContent).setChooseAnswer(choiceAnswer);
                    }
                }
            }
            fragment.setLoading(false);
            // Without an activity nothing is saved and no screen opens, although loading was
            // already turned off above.
            if (fragment.activity != null) {
                // With folderPath "practice" and routeId 42 the file is "practice/42.json".
                String filename = folderPath + "/" + routeId + ".json";

                String result = new Gson().toJson(body);
                DialogHelper.writeTextFile(fragment.activity, filename, result);

                if (goNext)
                    fragment.startPracticeResult(process);
                else
                    fragment.startRouteEvaluate(process);
            }
            return;
        }

        // Without a context the loading state is left on and no message is shown.
        if (fragment.getContext() != null) {
            fragment.setLoading(false);
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.loading_question_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
