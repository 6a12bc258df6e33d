/*
 * Drives the online test result screen through an int mode. execute shows the loading section,
 * modes 2 and 3 hand the submit response body to the activity's failureCallback, and any other
 * mode loads the JLPT exam detail for review. onSelect parses that body as a ResultOnlineTest and
 * reports a network error when it is absent or malformed; otherwise it posts a history-update
 * event and runs a ScoreUpdateTask on the UI thread. The review branch restores the user's answers
 * into the exam from the activity's answerMap, caches the exam in jlptExam and opens the result
 * screen.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.my_model.online_test_model.ResultOnlineTest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.HomeSection;

import app.callback2.SelectListener;
import app.callback2.Command;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class ResultOnlineTestCallback implements SelectListener, Command, ResponseCallback {
    public final int mode;
    public final ResultOnlineTestActivity activity;

    public ResultOnlineTestCallback(ResultOnlineTestActivity resultOnlineTestActivity, int mode) {
        this.mode = mode;
        this.activity = resultOnlineTestActivity;
    }

    @Override
    public void execute() {
        String str = ResultOnlineTestActivity.STORAGE_FILE;
        this.activity.setSectionVisibility(false, false, true);
    }

    @Override
    public void onResponse(Response response) {
        switch (this.mode) {
            case 2:
                ResultOnlineTestActivity resultOnlineTestActivity = this.activity;
                resultOnlineTestActivity.getClass();
                // A null response or a non-200 code passes null, which onSelect turns into a
                // network error; the body is taken as a raw string.
                this.activity.failureCallback.onSelect((response == null || response.code() != 200) ? null : (String) response.body());
                return;
            case 3:
                ResultOnlineTestActivity resultOnlineTestActivity2 = this.activity;
                resultOnlineTestActivity2.getClass();
                // Same handling as mode 2.
                this.activity.failureCallback.onSelect((response == null || response.code() != 200) ? null : (String) response.body());
                return;
            default:
                // Clears the flag the click listener set before the request, so the review button
                // works again after success or failure.
                this.activity.sent = false;
                this.activity.setSectionVisibility(true, false, false);
                // The response can arrive after the screen closes, and then nothing past the
                // visibility change is touched.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    ObjectJLPT objectJLPT = response != null ? (ObjectJLPT) response.body() : null;
                    // A null response or any empty level in the chain gives the loading error
                    // toast and leaves jlptExam unset, so the next tap requests again.
                    if (objectJLPT == null || objectJLPT.getQuestions() == null || objectJLPT.getQuestions().getPartNews() == null || objectJLPT.getQuestions().getPartNews().isEmpty()) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
                    } else {
                        for (PartNew content : objectJLPT.getQuestions().getPartNews()) {
                            if (content.getContent() != null) {
                                for (PartContent questions : content.getContent()) {
                                    if (questions.getQuestions() != null) {
                                        for (Question next : questions.getQuestions()) {
                                            if (next.getContent() != null) {
                                                List<Integer> list = null;
                                                // answerMap is keyed by question id and holds
                                                // 0-based choices per sub-question; a question
                                                // missing from it leaves all its parts unanswered.
                                                if (this.activity.answerMap != null && this.activity.answerMap.get(next.getID()) != null) {
                                                    list = (List) this.activity.answerMap.get(next.getID());
                                                }
                                                int subIndex = 0;
                                                for (QuestionContent questionContent : next.getContent()) {
                                                    // Stored choices shift by one, with 0 meaning
                                                    // unanswered: [1, 3] gives 2 and 4 to the first two
                                                    // parts and 0 to a third.
                                                    questionContent.setChooseAnswer((list == null || subIndex >= list.size()) ? 0 : list.get(subIndex).intValue() + 1);
                                                    subIndex++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The cache lets later taps reopen the result screen without another
                        // request.
                        this.activity.jlptExam = objectJLPT;
                        this.activity.openResultScreen(objectJLPT);
                    }
                }
                return;
        }
    }

    @Override
    public void onSelect(String str) {
        String str2 = ResultOnlineTestActivity.STORAGE_FILE;
        if (str == null) {
            this.activity.showNetworkError();
            return;
        }
        ResultOnlineTest resultOnlineTest = null;
        try {
            // A parse failure leaves resultOnlineTest null and takes the error branch.
            resultOnlineTest = new Gson().fromJson(str, ResultOnlineTest.class);
        } catch (JsonSyntaxException unused) {
            // A malformed body is handled as a missing result below
        }
        if (resultOnlineTest == null) {
            this.activity.showNetworkError();
        } else if (resultOnlineTest.getEvent() == null) {
            this.activity.showNetworkError();
        } else {
            // Posted on the default EventBus before the finishing check, so subscribers refresh
            // the exam history even while this screen is closing.
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_EVENT_HISTORY_EXAM_ONLINE));
            if (!this.activity.isFinishing()) {
                // The JLPT score layout shows only for the exact kind "jlpt", and examKind must be
                // non-null here.
                this.activity.binding.layoutJlptScore.setVisibility(this.activity.examKind.equals("jlpt") ? View.VISIBLE : View.GONE);
                // runOnUiThread runs the task at once when already on the main thread and posts it
                // there otherwise.
                this.activity.runOnUiThread(new ScoreUpdateTask(this.activity, resultOnlineTest, resultOnlineTest));
            }
        }
    }
}
