/*
 * Shows the outcome of an online test after it is submitted. onCreate reads the answers and timing
 * from the launching Intent and calls getData, which posts them to a JLPT or general result URL on
 * a background task. The onPre and onPost callbacks switch the screen between a loading spinner,
 * an error message with a reload button, and the result content. onPost fills a percentage bar, a
 * rank-based set of texts and a score line, and keeps the event as JSON for the certificate
 * dialog. All clicks go through action, which reloads, opens that dialog or closes the screen.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.online_test.model.ResultOnlineTest;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostDataHelper;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

public class ResultOnlineTestActivity extends BaseActivity {
    @BindView(R.id.tv_result) TextView tv_result;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_bottom) TextView tv_bottom;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.btn_reload) TextView btn_reload;
    @BindView(R.id.pb_result) ProgressBar pb_result;
    @BindView(R.id.tv_percent) TextView tv_percent;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindView(R.id.layout_place_holder) RelativeLayout layout_place_holder;
    @BindView(R.id.kv_practice) SpinKitView kv_practice;

    @BindDrawable(R.drawable.curved_progress_bar_red) Drawable curved_progress_bar_red;
    @BindDrawable(R.drawable.curved_progress_bar_yellow) Drawable curved_progress_bar_yellow;
    @BindDrawable(R.drawable.curved_progress_bar_green) Drawable curved_progress_bar_green;

    @BindString(R.string.result) String result;
    @BindString(R.string.time_number_2) String time_number_2;
    @BindString(R.string.loadingError) String loadingError;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.score_pass) String score_pass;
    @BindString(R.string.result_top_1_1) String result_top_1_1;
    @BindString(R.string.result_top_1_2) String result_top_1_2;
    @BindString(R.string.result_top_1_3) String result_top_1_3;
    @BindString(R.string.result_top_3_1) String result_top_3_1;
    @BindString(R.string.result_top_3_2) String result_top_3_2;
    @BindString(R.string.result_top_3_3) String result_top_3_3;
    @BindString(R.string.result_top_0_1) String result_top_0_1;
    @BindString(R.string.result_top_0_2) String result_top_0_2;
    @BindString(R.string.result_top_0_3) String result_top_0_3;

    /**
     * jsonData is written only by a successful onPost, so the certificate dialog receives null if
     * it is opened before a result has loaded.
     */
    private String jsonData;
    private float seconds;
    private int id_event;
    private String idQuestion;
    private String answer;
    private String kind;
    private int level;
    private String name;

    /**
     * Each call starts a new request; with no network it shows the no-connection message instead,
     * and the reload button calls this again.
     */
    private void getData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (kind.equals("jlpt")) {
                // The body is form-encoded by hand, and only the first key differs by kind:
                // id_jlpt for "jlpt" and id_test otherwise, while idQuestion always comes from the
                // id_jlpt extra. For example, seconds of 125.5 renders as work_time=125.5.
                String param = "id_jlpt=" + idQuestion + "&id_event=" + id_event + "&answer=" + answer + "&work_time=" + seconds;
                // The access token is formatted into the URL, and THREAD_POOL_EXECUTOR lets this
                // task run in parallel instead of queueing behind other AsyncTasks on the default
                // serial executor.
                new PostDataHelper(String.format(GlobalHelper.URL_RESULT_ONLINE_JLPT, appHelper.getAccessToken()), onPre, onPost).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
            } else {
                String param = "id_test=" + idQuestion + "&id_event=" + id_event + "&answer=" + answer + "&work_time=" + seconds;
                new PostDataHelper(String.format(GlobalHelper.URL_RESULT_ONLINE_TEST, appHelper.getAccessToken()), onPre, onPost).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
            }
        } else showNoConnectPlaceholder();
    }

    /**
     * Handed to PostDataHelper as its onPre hook; it shows only the spinner and hides the content
     * and error views.
     */
    private final VoidCallback onPre = () -> showLoadingPlaceholder();

    /**
     * A null response shows the error placeholder, so the reload button appears.
     */
    private final StringCallback onPost = json -> {
        if (json == null) { showErrorPlaceholder(); return; }
        ResultOnlineTest data = null;
        // A malformed body is swallowed here, which leaves data null so the error placeholder
        // below is shown instead of a crash.
        try { data = new Gson().fromJson(json, ResultOnlineTest.class); } catch (JsonSyntaxException ex) {}
        if (data != null && data.getEvent() != null) {
            // Only the event part is serialized again, so it can be passed to the certificate
            // dialog.
            jsonData = new Gson().toJson(data.getEvent());
            // Integer math truncates: a total of 37 out of 50 gives 3700 / 50 = 74.
            int percent = data.getEvent().getResultScoreTotal() * 100 / data.getEvent().getScore();
            tv_percent.setText(String.format(Locale.getDefault(), "%d%%", percent));
            // Clamped to at least 1, so a zero score still leaves the bar non-empty.
            pb_result.setProgress(Math.max(percent, 1));
            // A percent of 80 and up is green, 50 to 79 is yellow, and below 50 is red; the 74
            // above picks yellow.
            if (percent > 79) {
                pb_result.setProgressDrawable(curved_progress_bar_green);
            } else if (percent > 49) {
                pb_result.setProgressDrawable(curved_progress_bar_yellow);
            } else pb_result.setProgressDrawable(curved_progress_bar_red);
            setTextByRank(data.getEvent().getRankIndex());
            // The result format string takes the earned total first, then the maximum score.
            tv_result.setText(String.format(result, data.getEvent().getResultScoreTotal(), data.getEvent().getScore()));
            showHidePlaceholder(true, false, false);
        } else showErrorPlaceholder();
    };

    /**
     * Rank 1 gets the first text set and ranks 2 and 3 share the second; any other value,
     * including 0 or a negative rank, gets the third.
     */
    private void setTextByRank(int rank) {
        if (rank == 1) {
            tv_title.setText(result_top_1_1);
            tv_type.setText(result_top_1_2);
            tv_bottom.setText(result_top_1_3);
        } else if (rank == 3 || rank == 2) {
            tv_title.setText(result_top_3_1);
            tv_type.setText(result_top_3_2);
            tv_bottom.setText(result_top_3_3);
        } else {
            tv_title.setText(result_top_0_1);
            tv_type.setText(result_top_0_2);
            tv_bottom.setText(result_top_0_3);
        }
    }

    private void showLoadingPlaceholder() { showHidePlaceholder(false, false, true); }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    /**
     * Each flag drives its own views independently, and tv_error and btn_reload always share
     * visibility; layout_place_holder is not toggled here.
     */
    private void showHidePlaceholder(Boolean show, Boolean error, Boolean loading) {
        layout_content.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(error ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(error ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves four views, and the switch runs inside the callback given to
     * AnimationHelper.ScaleAnimation with a scale of 0.96; btn_back and card_answer both just
     * close the activity.
     */
    @OnClick({R.id.btn_back, R.id.btn_reload, R.id.card_answer, R.id.card_chung_chi}) void action(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.card_chung_chi:
                    ViewResultJLPTFragment viewResultJLPTFragment = ViewResultJLPTFragment.newInstance(jsonData, level, name);
                    viewResultJLPTFragment.show(getSupportFragmentManager(), viewResultJLPTFragment.getTag());
                    break;
                case R.id.btn_reload:
                    getData();
                    break;
                case R.id.btn_back:
                case R.id.card_answer:
                    finish();
                    break;
            }
        }, 0.96f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_online_test);
        // Must follow setContentView, since binding searches the window's decor view for the
        // required views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing extras fall back to 0 seconds, event id -1 and level 0; missing string extras
        // are null.
        seconds = intent.getFloatExtra("work_time", 0f);
        id_event = intent.getIntExtra("id_event", -1);
        idQuestion = intent.getStringExtra("id_jlpt");
        answer = intent.getStringExtra("answer");
        kind = intent.getStringExtra("kind");
        level = intent.getIntExtra("level", 0);
        name = intent.getStringExtra("name");

        getData();
    }
}
