/*
 * Shows the result of an online test: the ANSWER JSON string from the fragment arguments supplies
 * the stored answer and the correct and total question counts, which fill the summary texts. Once
 * the views are bound, reloadData requests the test result through ExamApiClient when the device
 * is online, or switches the screen to its error state. The continue button plays a bounce
 * animation and hands off to a QuestionListener, and answerCallback passes a selected text
 * together with the stored answer on to the listener supplied to newInstance.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import api.ApiResponseCallback;

import com.belmevex.mytest.fragment.BaseFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.utils.other.AnimationHelper;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.ad.f_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.TestOnlineExamActivity$ExamResultListener;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Locale;

import action.FragmentAction;

import org.json.JSONException;
import org.json.JSONObject;

import span.WordClickSpan;

import listener.QuestionListener;

import callback.AnswerCallback;
import callback.ResultListener;

import cache.KanjiCallback;

public class TestResultOnlineFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;
    @BindView(R.id.rv_answer)
    public RecyclerView rv_answer;
    @BindView(R.id.btn_continue)
    public CardView btn_continue;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_kind)
    public TextView tv_kind;
    @BindView(R.id.tv_correct_number)
    public TextView tv_correct_number;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_error)
    public TextView tv_error;
    @BindView(R.id.btn_reload)
    public TextView btn_reload;
    @BindView(R.id.kv_practice)
    public SpinKitView kv_practice;
    @BindDrawable(R.drawable.bg_button_green_12)
    public Drawable bg_button_green_12;
    @BindString(R.string.result_2)
    public String result_2;
    @BindString(R.string.scores_result)
    public String scores_result;
    @BindString(R.string.scores_result_2)
    public String scores_result_2;
    @BindString(R.string.loadingError)
    public String loadingError;
    @BindString(R.string.no_connection)
    public String no_connect;
    /**
     * testId and answer come from the arguments in onViewCreated; correctCount and questionCount
     * stay 0 unless the ANSWER JSON parses.
     */
    public int testId;
    public String answer;
    public int correctCount, questionCount;
    public ResultListener answerListener;

    /**
     * These handler objects are created once per fragment instance, so each reload passes the same
     * resultRequestHandler instance.
     */
    public final FragmentAction resultAction = new FragmentAction(this, 5);
    public final e_2 resultRequestHandler = new e_2(this, 4);
    public final f_2 resultResponseHandler = new f_2(this, 4);


    /**
     * onViewCreated reads back only ID_TEST and ANSWER from this Bundle; the callback is stored
     * directly in a field, not in the arguments.
     */
    public static TestResultOnlineFragment newInstance(TestOnlineExamActivity$ExamResultListener callback, long startTime, long endTime, int keyTest, int totalCorrect, int typeTest, String kind, long incorrectQuestions, String bookTitle) {
        Bundle args = new Bundle();
        args.putLong("TIME_START", startTime);
        args.putLong("TIME_END", endTime);
        args.putInt("ID_TEST", keyTest);
        args.putInt("TYPE", totalCorrect);
        args.putInt("ID_EVENT", typeTest);
        args.putString("KIND", kind);
        args.putLong("START_TEST", incorrectQuestions);
        args.putString("ANSWER", bookTitle);
        TestResultOnlineFragment fragment = new TestResultOnlineFragment();
        fragment.setArguments(args);
        fragment.answerListener = callback;
        return fragment;
    }


    @OnClick
    public void action(View v) {
        // Clicks are dispatched by view id: continue bounces the view to a scale of 0.96 before
        // the QuestionListener runs, and reload repeats the request in reloadData.
        if (v.getId() == R.id.btn_continue)
            AnimationHelper.animateBounce(v, new QuestionListener(this, 8), 0.96f);
        else if (v.getId() == R.id.btn_reload)
            reloadData();
    }

    public final void reloadData() {
        // The request passes the string value at index 0 from the inherited preferenceHelper; a
        // second request with a null handler follows only when KanjiCallback.contains returns
        // false for this testId and "online_test".
        if (NetworkUtils.isConnected(getContext())) {
            new ExamApiClient().getTestResult(testId, resultRequestHandler, new WordClickSpan(this, 7), this.preferenceHelper.getStringValue(0));
            if (!KanjiCallback.contains(testId, "online_test"))
                new ExamApiClient().getTestResult(testId, null, new ApiResponseCallback(this, 11), this.preferenceHelper.getStringValue(0));
        } else {
            // With no connection, content and spinner are hidden and the error text and reload
            // button are shown.
            tv_error.setText(no_connect);
            setViewState(false, true, false);
        }
    }

    public final AnswerCallback answerCallback = new AnswerCallback() {
        @Override
        public void onSelected(int index, String text) {
            if (answerListener != null)
                answerListener.onResult(text, answer);

        }
    };

    /**
     * Each flag maps to VISIBLE or GONE, and showError drives both tv_error and btn_reload;
     * because the parameters are boxed, passing null for any of them throws NullPointerException
     * on unboxing.
     */
    public final void setViewState(Boolean showContent, Boolean showError, Boolean showLoading) {
        layout_content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_online_test, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All @BindView, @BindDrawable and @BindString fields are null until this call, so it must
        // come before any use of them below.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            // A missing ID_TEST gives -1, which is then used as the test id in reloadData.
            testId = args.getInt("ID_TEST", -1);
            // The raw ANSWER string is stored first so it remains when parsing fails; if a later
            // key is missing, the fields assigned before it keep their new values and the rest
            // keep their old ones.
            answer = args.getString("ANSWER");
            try {
                JSONObject object = new JSONObject(args.getString("ANSWER"));
                answer = object.getString("answer");
                correctCount = object.getInt("correct_count_question");
                questionCount = object.getInt("count_question");
            } catch (JSONException e) {

            }
        }

        btn_continue.setBackground(bg_button_green_12);
        tv_kind.setText(result_2);
        tv_title.setVisibility(View.GONE);
        // Locale.ENGLISH keeps ASCII digits regardless of device locale; for example 7 correct out
        // of 10 gives "7/10", and a failed parse gives "0/0".
        tv_correct_number.setText(String.format(Locale.ENGLISH, "%d/%d", correctCount, questionCount));
        // The format string is chosen by count: 1 or 0 correct selects scores_result_2, and 2 or
        // more selects scores_result, with correctCount as the argument in both cases.
        tv_score.setText(String.format(Locale.ENGLISH, correctCount > 1 ? scores_result : scores_result_2, correctCount));

        // Runs after the summary texts are set, so a new request starts every time the view is
        // created.
        reloadData();
    }
}
