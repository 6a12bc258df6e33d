/*
 * Shows the outcome of an online test after submitting the user's answers to the server. onCreate
 * reads the test identity, answers and timing from the launching Intent and calls loadResult.
 * loadResult builds a request map and sends it through ExamApiClient with responseListener as
 * callback, or shows the no-connection error when offline. The score display itself is filled in
 * by ResultScoreRunnable, which reads the views, drawables and strings bound here and calls
 * setTopTexts and setViewState. Every clickable view is routed through action, which only starts a
 * bounce animation carrying a ViewClickAction.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.belmevex.mytest.utils.other.AnimationHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import actions.PlayAction;
import actions.ViewClickAction;

import com.belmevex.mytest.activity.BaseActivity;
import base.ErrorListener;

import callbacks.KanjiCallback;

import tasks.AheadAction;

public class ResultOnlineTestActivity extends BaseActivity {

    @BindView(R.id.btn_reload)
    public TextView btn_reload;

    @BindDrawable(R.drawable.curved_progress_bar_green)
    public Drawable curved_progress_bar_green;

    @BindDrawable(R.drawable.curved_progress_bar_red)
    public Drawable curved_progress_bar_red;

    @BindDrawable(R.drawable.curved_progress_bar_yellow)
    public Drawable curved_progress_bar_yellow;

    @BindView(R.id.kv_practice)
    public SpinKitView kv_practice;

    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;

    @BindString(R.string.loadingError)
    public String loadingError;

    @BindString(R.string.no_connect)
    public String no_connect;

    @BindView(R.id.pb_result)
    public ProgressBar pb_result;

    @BindString(R.string.result)
    public String result;

    @BindString(R.string.result_top_0_1)
    public String result_top_0_1;

    @BindString(R.string.result_top_0_2)
    public String result_top_0_2;

    @BindString(R.string.result_top_0_3)
    public String result_top_0_3;

    @BindString(R.string.result_top_1_1)
    public String result_top_1_1;

    @BindString(R.string.result_top_1_2)
    public String result_top_1_2;

    @BindString(R.string.result_top_1_3)
    public String result_top_1_3;

    @BindString(R.string.result_top_3_1)
    public String result_top_3_1;

    @BindString(R.string.result_top_3_2)
    public String result_top_3_2;

    @BindString(R.string.result_top_3_3)
    public String result_top_3_3;

    @BindView(R.id.tv_bottom)
    public TextView tv_bottom;

    @BindView(R.id.tv_error)
    public TextView tv_error;

    @BindView(R.id.tv_percent)
    public TextView tv_percent;

    @BindView(R.id.tv_result)
    public TextView tv_result;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_type)
    public TextView tv_type;
    /**
     * Event id from the intent, -1 when absent; ResultScoreRunnable treats any other value as an
     * event run and always shows the score in place.
     */
    public int eventId;
    /**
     * Sent as id_jlpt when kind is jlpt and as id_test when kind is test.
     */
    public String jlptId;
    /**
     * Raw answer JSON from the intent; the jlpt path parses it into a map, while the test path
     * sends the string unchanged.
     */
    public String answerJson;
    /**
     * Selects the request: "jlpt" or "test"; any other value sends nothing and leaves the views as
     * they are.
     */
    public String kind;
    public int level;
    public static final int NONE_KIND = 0;

    public String name;

    public int score;

    public float workTime;
    public final KanjiCallback responseListener = new KanjiCallback(this, 3);
    public final ErrorListener errorListener = new ErrorListener(this, 3);

    /**
     * Shared handler for the reload, back, answer and card_chung_chi clicks; it passes the view,
     * 0.96 and a ViewClickAction built from this activity and the view to
     * AnimationHelper.animateBounce.
     */
    @OnClick
    public void action(final View view) {
        AnimationHelper.animateBounce(view, new ViewClickAction(1, this, view), 0.96f);
    }

    /**
     * Must run after onCreate has read the intent, since kind and, on the jlpt path, answerJson
     * are dereferenced without a null check.
     */
    public final void loadResult() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            HashMap hashMap = new HashMap();
            // Example for jlpt: answerJson {"3":[1,2]} becomes a map from 3 to [1, 2] under the
            // key answer, while an empty string leaves the key out.
            if (this.kind.equals("jlpt")) {
                hashMap.put("id_jlpt", this.jlptId);
                hashMap.put("id_event", Integer.valueOf(this.eventId));
                hashMap.put("work_time", Float.valueOf(this.workTime));

                Type type = new ResultMapTypeToken().getType();
                if (!this.answerJson.isEmpty()) {
                    // Malformed JSON is swallowed, so the request still goes out, just without an
                    // answer entry.
                    try {
                        Map map = (Map) new Gson().fromJson(this.answerJson, type);
                        hashMap.put("answer", map);
                    } catch (JsonSyntaxException e) {
                        // do nothing
                    }
                }
                new ExamApiClient().sendJlptResult(this.responseListener, new PlayAction(this, 6), appHelper.getApiToken(0), hashMap);
            } else if (this.kind.equals("test")) {
                hashMap.put("id_test", this.jlptId);
                hashMap.put("id_event", Integer.valueOf(this.eventId));
                hashMap.put("answer", this.answerJson);
                hashMap.put("work_time", Float.valueOf(this.workTime));
                new ExamApiClient().sendTestResult(this.responseListener, new AheadAction(this, 3), appHelper.getApiToken(0), hashMap);
            }
        } else {
            // Offline, only the error text and reload button are shown, and no request is made.
            tv_error.setText(this.no_connect);
            setViewState(false, true, false);
        }
    }

    /**
     * The content, the error pair (tv_error and btn_reload) and the spinner each follow one flag;
     * the flags are unboxed, so none may be null.
     */
    public final void setViewState(Boolean content, Boolean error, Boolean progress) {
        layout_content.setVisibility(content ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(error ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(error ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result_online_test);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.workTime = intent.getFloatExtra("work_time", 0.0f);
        this.eventId = intent.getIntExtra("id_event", -1);
        this.jlptId = intent.getStringExtra("id_jlpt");
        this.answerJson = intent.getStringExtra("answer");
        this.kind = intent.getStringExtra("kind");
        this.name = intent.getStringExtra("name");
        this.level = intent.getIntExtra("LEVEL", -1);
        loadResult();
    }

    /**
     * Maps a tier to the three texts: 1 uses result_top_1_*, 2 or 3 share result_top_3_*, and
     * anything else, such as the 4 passed for low scores, uses result_top_0_*.
     */
    public static void setTopTexts(ResultOnlineTestActivity resultOnlineTestActivity, int top) {
        if (top == 1) {
            resultOnlineTestActivity.tv_title.setText(resultOnlineTestActivity.result_top_1_1);
            resultOnlineTestActivity.tv_type.setText(resultOnlineTestActivity.result_top_1_2);
            resultOnlineTestActivity.tv_bottom.setText(resultOnlineTestActivity.result_top_1_3);
        } else if (top == 3 || top == 2) {
            resultOnlineTestActivity.tv_title.setText(resultOnlineTestActivity.result_top_3_1);
            resultOnlineTestActivity.tv_type.setText(resultOnlineTestActivity.result_top_3_2);
            resultOnlineTestActivity.tv_bottom.setText(resultOnlineTestActivity.result_top_3_3);
        } else {
            resultOnlineTestActivity.tv_title.setText(resultOnlineTestActivity.result_top_0_1);
            resultOnlineTestActivity.tv_type.setText(resultOnlineTestActivity.result_top_0_2);
            resultOnlineTestActivity.tv_bottom.setText(resultOnlineTestActivity.result_top_0_3);
        }
    }
}
