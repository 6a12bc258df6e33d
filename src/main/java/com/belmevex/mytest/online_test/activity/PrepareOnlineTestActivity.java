/*
 * Shows the preparation screen for an online event of any kind. onCreate reads the event
 * parameters, and getDataEvent fetches the event JSON through GetDataHelper when the network is
 * up. The onPre and onPost callbacks switch the placeholders and, on success, fill the summary
 * views and remember the first event's id and title. The start card opens JLPTOnlineExamActivity
 * for kind "jlpt" and TestOnlineExamActivity otherwise, passing that id, and then closes this
 * screen. Error and no-connection states show the reload button, which repeats the fetch.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.online_test.model.EventOnline;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class PrepareOnlineTestActivity extends BaseActivity {
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.tv_time_number)
    TextView tv_time_number;
    @BindView(R.id.tv_number_ques)
    TextView tv_number_ques;
    @BindView(R.id.tv_score_pass)
    TextView tv_score_pass;
    @BindView(R.id.tv_top_1)
    TextView tv_top_1;
    @BindView(R.id.tv_top_2)
    TextView tv_top_2;
    @BindView(R.id.tv_top_3)
    TextView tv_top_3;
    @BindView(R.id.layout_place_holder)
    RelativeLayout layout_place_holder;

    @BindString(R.string.time_number_2) String time_number_2;
    @BindString(R.string.number_question_3) String number_question;
    @BindString(R.string.know_more_about_event_4) String know_more_about_event_4;
    @BindString(R.string.know_more_about_event_44) String know_more_about_event_44;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.loadingError) String loadingError;
    @BindString(R.string.more_information) String about_event;

    /**
     * Title of the fetched event, sent as new_title; it stays empty until a successful reply.
     */
    private String nameEn = "";
    /**
     * idQuestion holds the first event's id after a successful reply and is 0 before that; id,
     * level and random come from the launching Intent.
     */
    private int id, random, idQuestion, level;

    private String kind;

    public PrepareOnlineTestActivity() {
    }

    /**
     * A null kind is treated as an error before any request, because the reply handler and the
     * start action both compare kind. Without a network, the no-connection message shows and no
     * request starts.
     */
    private void getDataEvent() {
        if (kind == null) {
            showErrorPlaceholder();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            GetDataHelper getDataHelper = new GetDataHelper(onPre, onPost);
            // The placeholders are filled in order with event id, level, random flag and access
            // token.
            String URL = String.format(GlobalHelper.URL_EVENT_TEST_ONLINE, id, level, random, appHelper.getAccessToken());
            getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, URL);
        } else {
            showNoConnectPlaceholder();
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so both callbacks exist when
     * getDataEvent first runs.
     */
    private final VoidCallback onPre = () -> {
        showLoadingPlaceholder();
    };

    private final StringCallback onPost = response -> {
        // A null response shows the error placeholder with the reload button.
        if (response == null) {
            showErrorPlaceholder();
            return;
        }

        // Unparseable JSON leaves event null and is handled like a null reply.
        EventOnline event = null;
        try {
            event = new Gson().fromJson(response, EventOnline.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (event == null) {
            showErrorPlaceholder();
            return;
        }

        if (event.getEvent() != null && !event.getEvent().isEmpty()) {
            EventOnline.Event data = event.getEvent().get(0);
            // The time is divided by 60 before formatting, so 1800 is shown as 30.
            tv_time_number.setText(String.format(time_number_2, data.getTime() / 60));
            tv_number_ques.setText(number_question.replace(":", ""));
            // JLPT events show the pass score; other kinds show the plain score.
            tv_score_pass.setText(String.valueOf(kind.equals("jlpt") ? data.getPassScore() : data.getScore()));

            // Saved for the start action; without a successful reply it stays 0.
            idQuestion = data.getId();
            nameEn = data.getTitle();

            tv_top_1.setText(String.format(know_more_about_event_4, 1, 3));
            tv_top_2.setText(String.format(know_more_about_event_4, 3, 1));
            tv_top_3.setText(String.format(know_more_about_event_44, 20, 5));

            showHidePlaceholder(true, false, false);
        } else {
            showErrorPlaceholder();
        }
    };


    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    /**
     * The error flag drives both the message and the reload button.
     */
    private void showHidePlaceholder(Boolean showContent, Boolean showError, Boolean showProgress) {
        layout_content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    @OnClick({R.id.btn_back, R.id.btn_reload, R.id.card_start})
    void action(final View animationView) {
        // Each tap plays a scale animation to 0.96 and then dispatches by view id.
        AnimationHelper.ScaleAnimation(animationView, () -> {
            switch (animationView.getId()) {
                case R.id.btn_back:
                    // Returns result code 3 to the caller before closing.
                    setResult(3);
                    finish();
                    break;
                case R.id.btn_reload:
                    getDataEvent();
                    break;
                case R.id.card_start:
                    final Intent intent;
                    if (kind.equals("jlpt")) {
                        intent = new Intent(this, JLPTOnlineExamActivity.class);

                        // The JLPT exam takes the id as a string, -1.0 as the time, and the level
                        // from appHelper rather than the level extra.
                        intent.putExtra("new_id", "" + idQuestion);
                        intent.putExtra("id_event", this.id);
                        intent.putExtra("new_time", -1.0);
                        intent.putExtra("new_title", nameEn);
                        intent.putExtra("new_level", appHelper.getLevel()+"");
                        intent.putExtra("Title", 0);
                        intent.putExtra("Type", 2);
                    } else {
                        intent = new Intent(this, TestOnlineExamActivity.class);
                        intent.putExtra("id_test", idQuestion);
                        intent.putExtra("id_event", this.id);
                        intent.putExtra("type", 1);
                    }

                    intent.putExtra("kind", kind);
                    // Finishing right after the start means back from the exam skips this screen.
                    startActivity(intent);
                    finish();
                    break;
            }
        }, .96f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_online_test);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing extras default to id -1, level 0 and random 1; kind may be null, which
        // getDataEvent turns into the error state.
        this.id = intent.getIntExtra("id", -1);
        this.level = intent.getIntExtra("level", 0);
        this.random = intent.getIntExtra("random", 1);
        this.kind = intent.getStringExtra("kind");
        getDataEvent();
    }
}
