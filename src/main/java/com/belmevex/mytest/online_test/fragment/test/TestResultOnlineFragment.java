/*
 * Shows the outcome of a finished online test. onViewCreated reads the argument bundle, including
 * a JSON answer string with the user's answers and the correct and total counts, fills the score
 * texts, then calls initUI. initUI fetches the test detail over the network. Both callbacks
 * flatten the response's content sections into one question list. onPostLoadTest feeds that list
 * to a RecyclerView adapter along with the saved answers. onPostLoad only caches the same
 * flattened JSON in TypePracticeDB under "online_test" and the test id. The placeholder helpers
 * switch between content, loading and error-with-reload states, and btn_reload reruns initUI.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.activity.online_test.adapter.AnswerChooseTestAdapter;
import com.belmevex.mytest.online_test.model.TestOnlineJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TestResultOnlineFragment extends BaseFragment {

    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_correct_number)
    TextView tv_correct_number;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.btn_continue)
    CardView btn_continue;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindDrawable(R.drawable.bg_button_green_12)
    Drawable bg_button_green_12;

    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.result_2) String result_2;
    @BindString(R.string.scores_result) String scores_result;
    @BindString(R.string.scores_result_2) String scores_result_2;

    /**
     * Read from arguments with a default of -1. It is used both in the detail URL and as the cache
     * key.
     */
    private int id_test;
    private long timeStart, timeEnd, startTest;
    /**
     * Starts as the whole ANSWER argument and is replaced by its "answer" field when that argument
     * parses as JSON.
     */
    private String kind, answertData;
    private int id_event, type;
    /**
     * Receives the question id when an answer row in the list is clicked.
     */
    private StringCallback answerListener;
    private VoidCallback dismissListener;
    /**
     * Both counts stay 0 when the ANSWER JSON cannot be read, which shows as "0/0".
     */
    private int correct_count_question, count_question;

    /**
     * Passed only to the request that drives the UI, so only that request shows the spinner.
     */
    private final VoidCallback onPreLoad = this::showLoadingPlaceholder;

    /**
     * Caching callback. Null, empty or malformed responses are dropped silently, and no
     * placeholder changes.
     */
    private final StringCallback onPostLoad = s -> {
        if (s != null && !s.isEmpty()) {
            TestOnlineJSONObject obj = null;
            try{
                obj = new Gson().fromJson(s, TestOnlineJSONObject.class);
            }catch (JsonSyntaxException ignored){}
            if(obj != null && obj.getRoute() != null){
                TestOnlineJSONObject testOnline = new TestOnlineJSONObject();
                TestOnlineJSONObject.Questions route = new TestOnlineJSONObject.Questions();
                route.setTime(obj.getRoute().getTime());
                route.setSumScore(obj.getRoute().getSumScore());
                route.setCountQuestion(obj.getRoute().getCountQuestion());
                List<TestOnlineJSONObject.Question> list = new ArrayList<>();
                // Flattens the sections, for example two sections of 3 and 4 questions give a list
                // of 7. Sections with null or empty question lists add nothing.
                for(TestOnlineJSONObject.Content item : obj.getRoute().getContent()){
                    List<TestOnlineJSONObject.Question> questions = item.getQuestions();
                    if(questions != null && !questions.isEmpty())
                        list.addAll(questions);
                }
                route.setQuestions(list);
                testOnline.setRoute(route);
                // Rechecks at write time so an existing row is updated rather than a second one
                // saved.
                if(TypePracticeDB.checkExistDataType("online_test", id_test)){
                    TypePracticeDB.updateDataType("online_test", new Gson().toJson(testOnline), id_test);
                }else {
                    TypePracticeItem record = new TypePracticeItem("online_test", new Gson().toJson(testOnline));
                    TypePracticeDB.saveDataType(record, id_test);
                }
            }
        }
    };

    /**
     * UI callback. An empty body, malformed JSON or a missing route all end in the error
     * placeholder with the reload button.
     */
    private final StringCallback onPostLoadTest = s -> {
        if (s != null && !s.isEmpty()) {
            TestOnlineJSONObject obj = null;
            try{
                obj = new Gson().fromJson(s, TestOnlineJSONObject.class);
            }catch (JsonSyntaxException ignored){}
            if(obj != null && obj.getRoute() != null){
                TestOnlineJSONObject testOnline = new TestOnlineJSONObject();
                TestOnlineJSONObject.Questions route = new TestOnlineJSONObject.Questions();
                route.setTime(obj.getRoute().getTime());
                route.setSumScore(obj.getRoute().getSumScore());
                route.setCountQuestion(obj.getRoute().getCountQuestion());
                List<TestOnlineJSONObject.Question> list = new ArrayList<>();
                for(TestOnlineJSONObject.Content item : obj.getRoute().getContent()){
                    List<TestOnlineJSONObject.Question> questions = item.getQuestions();
                    if(questions != null && !questions.isEmpty())
                        list.addAll(questions);
                }
                route.setQuestions(list);
                testOnline.setRoute(route);
                // The flattened object is serialized and parsed again by getQuestion. Content is
                // shown even when that yields no questions, in which case no adapter is set.
                getQuestion(new Gson().toJson(testOnline));
                showHidePlaceholder(true, false, false);
            } else {
                showErrorPlaceholder();
            }
        } else {
            showErrorPlaceholder();
        }
    };

    /**
     * Sets up the list only when the parsed route has a non-empty question list; otherwise it does
     * nothing.
     */
    private void getQuestion(String data){
        TestOnlineJSONObject obj = null;
        try{
            obj = new Gson().fromJson(data, TestOnlineJSONObject.class);
        }catch (JsonSyntaxException ignored){}
        if(obj != null && obj.getRoute() != null && obj.getRoute().getQuestions() != null && !obj.getRoute().getQuestions().isEmpty()){
            setDataPager(obj.getRoute().getQuestions());
        }
    }

    /**
     * Offline, nothing is requested and the no-connection placeholder appears. Online, a second
     * request to the same URL, without a pre-load callback, fills the cache only when no
     * "online_test" row exists yet for id_test.
     */
    private void initUI(){
        if(NetworkUtils.isNetworkAvailable(getContext())){
            // The URL template is filled with id_test using the default locale.
            new GetDataHelper(onPreLoad, onPostLoadTest).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format(Locale.getDefault(), GlobalHelper.URL_DETAIL_ONLINE_TEST, id_test));
            if(!TypePracticeDB.checkExistDataType("online_test", id_test)){
                new GetDataHelper(null, onPostLoad).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format(Locale.getDefault(), GlobalHelper.URL_DETAIL_ONLINE_TEST, id_test));
            }
        } else {
            showNoConnectPlaceholder();
        }
    }

    /**
     * The listeners are stored directly on the new instance, not in the Bundle; all other values
     * travel as arguments read in onViewCreated.
     */
    public static TestResultOnlineFragment newInstance(StringCallback answerListener, VoidCallback dismissListener, long timeStart, long timeEnd, int id_test, int type, int id_event, String kind, long starTest, String answer){
        Bundle args = new Bundle();
        args.putLong("TIME_START", timeStart);
        args.putLong("TIME_END", timeEnd);
        args.putInt("ID_TEST", id_test);
        args.putInt("TYPE", type);
        args.putInt("ID_EVENT", id_event);
        args.putString("KIND", kind);
        args.putLong("START_TEST", starTest);
        args.putString("ANSWER", answer);
        TestResultOnlineFragment fragment = new TestResultOnlineFragment();
        fragment.setArguments(args);
        fragment.setListener(answerListener, dismissListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_online_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any @BindView field or bound resource below is touched.
        ButterKnife.bind(this, view);
        Bundle data = getArguments();
        if(data != null){
            timeStart = data.getLong("TIME_START");
            timeEnd = data.getLong("TIME_END");
            id_test = data.getInt("ID_TEST", -1);
            type = data.getInt("TYPE", 0);
            id_event = data.getInt("ID_EVENT", -1);
            kind = data.getString("KIND");
            startTest = data.getLong("START_TEST");
            answertData = data.getString("ANSWER");
            // ANSWER is expected to be a JSON object with "answer", "correct_count_question" and
            // "count_question". A missing key throws partway, leaving the later values unset, and
            // the exception is only printed.
            try {
                JSONObject jsonAnswer = new JSONObject(data.getString("ANSWER"));
                answertData = jsonAnswer.getString("answer");
                correct_count_question = jsonAnswer.getInt("correct_count_question");
                count_question = jsonAnswer.getInt("count_question");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        btn_continue.setBackground(bg_button_green_12);
        tv_kind.setText(result_2);
        tv_title.setVisibility(View.GONE);
        // Shown as correct over total, for example 7 correct of 10 gives "7/10".
        tv_correct_number.setText(String.format(Locale.getDefault(), "%d/%d", correct_count_question, count_question));
        // More than one correct answer picks scores_result; 0 or 1 picks scores_result_2. Either
        // way the correct count fills the template.
        tv_score.setText(String.format(Locale.getDefault(), correct_count_question > 1 ? scores_result : scores_result_2, correct_count_question));
        initUI();
    }

    private void setListener(StringCallback answerListener, VoidCallback dismissListener){
        this.answerListener = answerListener;
        this.dismissListener = dismissListener;
    }

    //event click
    @OnClick({R.id.btn_continue, R.id.btn_reload})
    void action(View v){
        if(v.getId() == R.id.btn_continue){
            // Plays a scale-down to 0.96 on the button and finishes the host activity once the
            // animation callback runs.
            AnimationHelper.ScaleAnimation(v, () -> getLifecycleActivity().finish(), .96f);
        }else if(v.getId() == R.id.btn_reload){
            // Reload repeats the full network check and fetch, including the cache request if
            // still needed.
            initUI();
        }

    }

    /**
     * Forwards only the question id; the selected index is ignored.
     */
    private final NumberAnswerListener clickAnswerCallback = new NumberAnswerListener() {
        @Override
        public void execute(String id, int selected) {
            if(answerListener != null) answerListener.execute(id);
        }
    };

    /**
     * Each call installs a new layout manager and adapter. The adapter receives answertData so it
     * can show the user's saved answers.
     */
    private void setDataPager(List<TestOnlineJSONObject.Question> data) {
        rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_answer.setHasFixedSize(true);
        rv_answer.setAdapter(new AnswerChooseTestAdapter(getContext(), data, clickAnswerCallback, answertData));
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    private void showErrorPlaceholder(){
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    private void showLoadingPlaceholder(){
        showHidePlaceholder(false, false, true);
    }

    /**
     * The error text and reload button share one flag. Each helper above sets exactly one of the
     * three groups visible.
     */
    private void showHidePlaceholder(Boolean isContentVisible, Boolean isNoConnectVisible, Boolean isLoadingVisible){
        layout_content.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(isNoConnectVisible ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(isNoConnectVisible ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(isLoadingVisible ? View.VISIBLE : View.GONE);
    }

}
