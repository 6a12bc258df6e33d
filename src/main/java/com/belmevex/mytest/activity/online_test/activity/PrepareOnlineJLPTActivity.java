/*
 * Shows the pre-start screen for an online JLPT exam. onCreate reads the level, id, count, kind
 * and title from the launching intent and requests the exam data, whose JSON reply is cached and
 * parsed into JlptDB entries. The reload button, and every onResume after the first, reparse that
 * cache when it is present. Otherwise they fetch again only if the network is up or offline data
 * covers the level, and show no_connect if neither holds. The start card forwards the same five
 * extras to JLPTOnlineExamActivity and finishes this screen.
 */
package com.belmevex.mytest.activity.online_test.activity;

import ads.AdController;
import ads.AdsEvent;
import ads.BannerListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belmevex.mytest.utils.other.AnimationHelper;

import com.belmevex.mytest.activity.BaseActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.ly;
import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.model.JlptDB;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrepareOnlineJLPTActivity extends BaseActivity implements BannerListener {

  /**
   * Passed to appHelper.getVersion when a request is built.
   */
  public static final int INITIAL_VALUE = 0;
  @BindView(R.id.kv_practice)
  public SpinKitView kv_practice;

  @BindView(R.id.layout_content)
  public LinearLayout layout_content;

  @BindView(R.id.layout_main)
  public RelativeLayout layout_main;

  @BindView(R.id.tv_error)
  public TextView tv_error;

  @BindView(R.id.tv_score_pass)
  public TextView tv_score_pass;

  @BindView(R.id.tv_time_number)
  public TextView tv_time_number;

  @BindView(R.id.tv_number_ques)
  public TextView tv_number_ques;

  @BindView(R.id.btn_reload)
  public TextView btn_reload;

  @BindString(R.string.loadingError)
  public String loadingError;

  @BindString(R.string.no_connect)
  public String no_connect;

  @BindString(R.string.number_question_3)
  public String number_question;

  @BindString(R.string.time_number_2)
  public String time_number_2;

  @BindView(R.id.adView)
  public LinearLayout containerAdView;

  public int level, examId, questionCount;
  public String kind, title;
  public List<JlptDB> questions;
  /**
   * onCreate already fetches, so the first onResume skips fetching; later resumes refresh from the
   * cache or the network.
   */
  public boolean firstResume = true;
  public boolean loaded = false;
  /**
   * Raw JSON of the last exam reply; a non-empty value lets reload and resume reparse it without a
   * new request.
   */
  public String cachedResponse;

  @OnClick(value = {R.id.card_start, R.id.btn_back, R.id.btn_reload})
  public void action(View view) {
    // The id switch runs inside the callback handed to AnimationHelper.animateBounce with 0.96f,
    // not directly in the click handler.
    AnimationHelper.animateBounce(view, () -> {
      switch (view.getId()) {
        case R.id.btn_back:
          finish();
          break;
        case R.id.card_start:
          releaseResources();
          Intent intent = new Intent(this, JLPTOnlineExamActivity.class);
          intent.putExtra("level", level);
          intent.putExtra("id", examId);
          intent.putExtra("count", questionCount);
          intent.putExtra("kind", kind);
          intent.putExtra("title", title);
          startActivity(intent);
          overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
          finish();
          break;
        case R.id.btn_reload:
          // A cached reply is reparsed and the method returns, so reload never requests again once
          // a reply has arrived.
          if (cachedResponse != null && !cachedResponse.isEmpty()) {
            parseExamJson(cachedResponse, new ArrayList<>());
            return;
          }
          // && binds tighter than ||, so this fetches when the network is available, or when
          // offline data exists and its level list contains this level's tag. For example, level 3
          // looks for "(JLPT_N3)".
          if (NetworkUtils.isNetworkAvailable(this) || appHelper.hasOfflineData() && appHelper.getOfflineLevels().contains("(JLPT_N" + level + ")")) {
            fetchQuestions(new ArrayList<>());
          } else {
            tv_error.setText(no_connect);
            setViewState(false, true, false);
          }
          break;
      }
    }, 0.96f);

  }

  @Override
  public final void onAdsmobEvent(AdsEvent event) {
    super.onAdsmobEvent(event);
    containerAdView.setVisibility(View.GONE);
    // A height of 0 clears the bottom margin that applyAdHeight sets for the banner.
    applyAdHeight(0);
  }

  @Override
  public final void applyAdHeight(int height) {
    // layout_main must sit in a CoordinatorLayout, or this cast throws ClassCastException.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout_main.getLayoutParams();
    params.setMargins(0, 0, 0, height);
  }

  /**
   * The error flag drives both the message and the reload button. The Boolean arguments are
   * unboxed, so passing null throws NullPointerException.
   */
  public final void setViewState(Boolean showView, Boolean showError, Boolean showLoading) {
    layout_content.setVisibility(showView ? View.VISIBLE : View.GONE);
    tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
    btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
    kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
  }

  public final void fetchQuestions(ArrayList<JlptDB> list) {
    ExamApiClient client = new ExamApiClient();
    String version = appHelper.getVersion(INITIAL_VALUE);
    // The success lambda caches the raw reply before parsing it into the caller's list, so later
    // reloads and resumes can reuse it.
    client.getJlptExams(examId,
            new ly(this, 3),
            response -> {
              cachedResponse = response;
              parseExamJson(response, list);
            }, version);
  }

  public final void parseExamJson(String result, List<JlptDB> list) {
    JSONObject obj = null;
    try {
      obj = new JSONObject(result);
    } catch (JSONException _ignored) {
      // An unparsable response shows the loading error with the reload button
      tv_error.setText(loadingError);
      setViewState(false, true, false);
    }
    if (obj != null) {
      try {
        if (cachedResponse == null || cachedResponse.isEmpty()) {
          cachedResponse = result;
        }
        // Each Event entry must carry int id, pass_score and score. A missing key or non-int value
        // jumps to the catch, and entries added before it stay in list.
        JSONArray jsonArray = obj.getJSONArray("Event");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject event = jsonArray.getJSONObject(i);
          // kind is upper-cased, or becomes an empty string when null; level is stored as its
          // decimal text.
          JlptDB jlptDB = new JlptDB(String.valueOf(event.getInt("id")),
                  kind != null ? kind.toUpperCase() : "",
                  event.getInt("pass_score"),
                  event.getInt("score"),
                  String.valueOf(level));
          jlptDB.setPoint(-1);
          jlptDB.setPassed(-1);
          list.add(jlptDB);
          // questions is assigned inside the loop, so an empty Event array leaves it unchanged.
          questions = list;
        }
      } catch (JSONException e) {
        tv_error.setText(loadingError);
        setViewState(false, true, false);
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Extras default to level 0, id -1 and count 0; with no launching intent, nothing is fetched.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_prepare_jlpt);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    if (intent != null) {
      level = intent.getIntExtra("level", 0);
      examId = intent.getIntExtra("id", -1);
      intent.getIntExtra("random", 1);
      kind = intent.getStringExtra("kind");
      questionCount = intent.getIntExtra("count", 0);
      title = intent.getStringExtra("title");
      fetchQuestions(new ArrayList<>());
    }

    AdController adInControl = new AdController(this);
    // The banner container is switched to a software layer before the banner is requested under
    // the banner_onlinetest_all key.
    containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    adInControl.showBanner(containerAdView, false, "banner_onlinetest_all");
  }

  @Override
  public final void onDestroy() {
    releaseResources();
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Each resume clears loaded. After the first resume it tries the cache, then the network or
    // offline data, and otherwise shows the no_connect error.
    loaded = false;
    if (!firstResume) {
      if (cachedResponse != null && !cachedResponse.isEmpty()) {
        parseExamJson(cachedResponse, new ArrayList<>());
      } else if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || appHelper.hasOfflineData() && appHelper.getOfflineLevels().contains("(JLPT_N" + level + ")")) {
        fetchQuestions(new ArrayList<>());
      } else {
        tv_error.setText(no_connect);
        setViewState(false, true, false);
      }
    }
    firstResume = false;
  }
}
