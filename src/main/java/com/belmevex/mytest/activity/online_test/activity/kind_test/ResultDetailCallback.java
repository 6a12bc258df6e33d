/*
 * Fills the online test result detail screen from the test's questions and from the answers saved
 * in a local history file. execute shows the loading view before the request. On an HTTP 200 body,
 * onResponse restores the result views and walks every group, question and sub-question. Each
 * sub-question takes its chosen answer from the saved event, is compared with the correct answer,
 * and becomes one row for the answer adapter, while the counts and the score fill the summary
 * views. Every question is also collected into the activity's results list.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextHelpers;

import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.data.my_model.online_test_model.TestOnlineJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback2.Command;

import api.callback.ResponseCallback;

import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class ResultDetailCallback implements Command, ResponseCallback {
    public final ResultDetailOnlineTestActivity activity;

    public ResultDetailCallback(ResultDetailOnlineTestActivity resultDetailOnlineTestActivity) {
        this.activity = resultDetailOnlineTestActivity;
    }

    @Override
    public void execute() {
        this.activity.binding.layoutResult.setVisibility(View.GONE);
        this.activity.binding.rvAnswers.setVisibility(View.GONE);
        this.activity.binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Response response) {
        // The views are restored before the checks, so a failed response leaves the result layout
        // visible behind the toast.
        this.activity.binding.layoutResult.setVisibility(View.VISIBLE);
        this.activity.binding.rvAnswers.setVisibility(View.VISIBLE);
        this.activity.binding.loadingView.setVisibility(View.GONE);
        if (response.body() == null || response.code() != 200) {
            Toast.makeText(this.activity, this.activity.getString(R.string.something_wrong_2), Toast.LENGTH_SHORT).show();
            return;
        }
        TestOnlineJSONObject testOnlineJSONObject = (TestOnlineJSONObject) response.body();
        // results is reset on each successful response, even when the body has no question
        // content.
        this.activity.results = new ArrayList<>();
        if (!(testOnlineJSONObject == null || testOnlineJSONObject.getQuestions() == null || testOnlineJSONObject.getQuestions().getContent() == null)) {
            ArrayList arrayList = new ArrayList();
            // Chosen answers come from the saved history, not from the response; an empty file
            // leaves event null and every sub-question unanswered.
            String readFileText = DialogHelper.readFileText(this.activity, ResultDetailOnlineTestActivity.JSON_FILE_NAME);
            HistoryOnlineTest.Event event = null;
            if (!readFileText.isEmpty()) {
                try {
                    event = new Gson().fromJson(readFileText, HistoryOnlineTest.Event.class);
                } catch (JsonSyntaxException unused) {
                    // A malformed saved history leaves no chosen answers
                }
            }
            int correctCount = 0;
            int answerCount = 0;
            int score = 0;
            // Numbering runs on across groups, so the first question of the second group, after
            // three questions, is number 4.
            int questionNumber = 1;
            for (int groupIndex = 0; groupIndex < testOnlineJSONObject.getQuestions().getContent().size(); groupIndex++) {
                if (testOnlineJSONObject.getQuestions().getContent().get(groupIndex).getQuestions() != null) {
                    for (int questionIndex = 0; questionIndex < testOnlineJSONObject.getQuestions().getContent().get(groupIndex).getQuestions().size(); questionIndex++) {
                        PracticeJSONObject.Question question = testOnlineJSONObject.getQuestions().getContent().get(groupIndex).getQuestions().get(questionIndex);
                        List<PracticeJSONObject.Content> contents = question.getContent();
                        int subNumber = 1;
                        for (int subIndex = 0; subIndex < contents.size(); subIndex++) {
                            PracticeJSONObject.Content content = contents.get(subIndex);
                            List<Integer> list;
                            // The saved map is keyed by question id and holds one 0-based choice
                            // per sub-question, in order.
                            if (event != null && event.getAnswer() != null && event.getAnswer().get(question.getId()) != null) {
                                list = (List) event.getAnswer().get(question.getId());
                            } else {
                                list = null;
                            }
                            // Stored choices shift by one so that 0 means unanswered: a saved list
                            // [2, 0] gives 3 and 1 to the first two sub-questions and 0 to any
                            // third.
                            int chosenAnswer = (list == null || subIndex >= list.size()) ? 0 : list.get(subIndex).intValue() + 1;
                            content.setChooseAnswer(chosenAnswer);
                            // Back to 0-based for the comparison; an unanswered sub-question gives
                            // -1, which matches no correct answer of 0 or above.
                            int chosenIndex = chosenAnswer - 1;
                            // The row label joins the question and sub numbers with a dot, and
                            // both displayed answers are 1-based.
                            NumberAnswerObject numberAnswerObject = new NumberAnswerObject(TextHelpers.join(questionNumber, subNumber, "."), chosenAnswer > 0, chosenAnswer, content.getCorrectAnswer().intValue() == chosenIndex, content.getCorrectAnswer().intValue() + 1);
                            numberAnswerObject.setKind(question.getKind());
                            arrayList.add(numberAnswerObject);
                            if (content.getCorrectAnswer().intValue() == chosenIndex) {
                                correctCount++;
                                // The question's score is added once per correct sub-question, so
                                // two correct sub-questions worth 2 add 4.
                                score += question.getScore().intValue();
                            }
                            // answerCount counts every sub-question, answered or not, so tvCorrect
                            // shows correct over total.
                            answerCount++;
                            subNumber++;
                        }
                        this.activity.results.add(question);
                        questionNumber++;
                    }
                }
            }
            TextView tvCorrect = this.activity.binding.tvCorrect;
            Locale locale = Locale.ENGLISH;
            AppHelpers.setJoinedText(correctCount, "/", answerCount, tvCorrect);
            // A score above 1 picks one format string, and a score of 0 or 1 picks the other.
            this.activity.binding.tvPoint.setText(String.format(this.activity.getString(score > 1 ? R.string.scores_result_3 : R.string.scores_result_2_2), new Object[]{Integer.valueOf(score)}));
            AppHelpers.setLinearLayoutManager(1, this.activity.binding.rvAnswers);
            this.activity.binding.rvAnswers.setHasFixedSize(true);
            this.activity.binding.rvAnswers.setAdapter(new AnswerChooseAdapter(true, true, this.activity, arrayList, this.activity.resultListener));
        }
    }
}
