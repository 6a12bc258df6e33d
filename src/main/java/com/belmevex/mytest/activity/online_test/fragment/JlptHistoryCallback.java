/*
 * One class serving two callers, with the role chosen by the constructor. Built with a list-test
 * adapter, it is a click command that forwards to the adapter's exam or question listener. Built
 * with the overview fragment, it handles the reply for a past exam's JLPT questions. Each method
 * casts owner and data to its own constructor's types, so a callback must only be used in the role
 * it was built for. In the reply role it marks the request finished, copies the saved answers onto
 * every question, keeps the result on the fragment and opens the result view.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestCallback;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.data.new_exam.JSONExamObject;

import java.util.List;
import java.util.Map;

import app.callback2.Command;
import app.callback2.ItemListener;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class JlptHistoryCallback implements ResponseCallback, Command {
    /**
     * Holds either the overview fragment or the list-test adapter; data is the matching history
     * event or exam question.
     */
    public final Object owner;
    public final Object data;
    public final int index;
    public final boolean newExam;

    public JlptHistoryCallback(OverviewOnlineTestFragment owner, HistoryOnlineTest.Event data, int index, boolean newExam) {
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.newExam = newExam;
    }

    @Override
    public void execute() {
        ListTestAdapter adapter = (ListTestAdapter) this.owner;
        boolean z = this.newExam;
        int i = this.index;
        // A new-exam click goes to the exam listener with the index and flag; otherwise the
        // question goes to the filter listener. A missing listener drops the click.
        if (z) {
            ListTestCallback listTestCallback = adapter.examListener;
            if (listTestCallback != null) {
                listTestCallback.onTestItemClick(i, z);
            }
        } else {
            ItemListener itemListener = adapter.filter;
            if (itemListener != null) {
                itemListener.onItem(i, (JSONExamObject.Question) this.data);
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        OverviewOnlineTestFragment overviewOnlineTestFragment = (OverviewOnlineTestFragment) this.owner;
        // Cleared before any check, so a closed activity or a failed reply still allows a new
        // request.
        overviewOnlineTestFragment.requesting = false;
        Activity activity = overviewOnlineTestFragment.onlineTestActivity;
        if (activity != null && !activity.isFinishing() && !overviewOnlineTestFragment.onlineTestActivity.isDestroyed()) {
            ObjectJLPT objectJLPT;
            if (response != null) {
                objectJLPT = (ObjectJLPT) response.body();
            } else {
                objectJLPT = null;
            }

            // Needs at least one part; anything less shows the loading error toast.
            if (objectJLPT != null && objectJLPT.getQuestions() != null && objectJLPT.getQuestions().getPartNews() != null && !objectJLPT.getQuestions().getPartNews().isEmpty()) {
                // Restore the user's saved answers (stored zero-based) into each question
                Map<Integer, List<Integer>> answer = ((HistoryOnlineTest.Event) this.data).getAnswer();
                for (PartNew partNew : objectJLPT.getQuestions().getPartNews()) {
                    if (partNew.getContent() != null) {
                        for (PartContent partContent : partNew.getContent()) {
                            if (partContent.getQuestions() != null) {
                                for (Question question : partContent.getQuestions()) {
                                    if (question.getContent() != null) {
                                        // Counts content entries within one question, starting
                                        // again for each question.
                                        int i = 0;
                                        for (QuestionContent questionContent : question.getContent()) {
                                            int chosenAnswer = 0;
                                            // Saved answers are looked up by question ID, one
                                            // entry per content entry in order.
                                            List<Integer> list = (answer == null || answer.get(question.getID()) == null) ? null : answer.get(question.getID());
                                            if (list != null && i < list.size()) {
                                                // Shifted by one so that 0 means unanswered; saved
                                                // [2, 0] gives 3 and 1, and a third entry past the
                                                // list gets 0.
                                                chosenAnswer = list.get(i) + 1;
                                            }
                                            questionContent.setChooseAnswer(chosenAnswer);
                                            i++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Kept on the fragment before the result view is opened with the index and exam
                // flag.
                overviewOnlineTestFragment.jlptObject = objectJLPT;
                overviewOnlineTestFragment.openJlptResult(objectJLPT, this.index, this.newExam);
            } else {
                Toast.makeText(overviewOnlineTestFragment.onlineTestActivity, overviewOnlineTestFragment.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Constructor for the click-command role used by execute.
     */
    public JlptHistoryCallback(ListTestAdapter owner, boolean newExam, int index, JSONExamObject.Question data) {
        this.owner = owner;
        this.newExam = newExam;
        this.index = index;
        this.data = data;
    }
}
