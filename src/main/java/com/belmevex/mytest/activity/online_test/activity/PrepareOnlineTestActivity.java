/*
 * Shows the pre-start screen for a general online test. onCreate reads the exam id and kind from
 * the launching intent, and loadTest requests the test, handing the reply to a
 * TestResponseCallback and failures to a RequestErrorHandler. A null kind shows the loading error
 * and a missing network shows no_connect, with the reload button visible in both cases. The start
 * card opens OnlineTestActivity with the id, count, kind and an empty title, then finishes this
 * screen.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevex.mytest.utils.other.AnimationHelper;

import com.belmevex.mytest.activity.BaseActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.TestResponseCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import errorhandling.RequestErrorHandler;

public class PrepareOnlineTestActivity extends BaseActivity {

  public static final int INITIAL_ID = 0;
  /**
   * Built once with this activity and reused for every getOnlineTest request, including reloads.
   */
  public final TestResponseCallback callback = new TestResponseCallback(this, 5);
  @BindView(R.id.kv_practice)
  public SpinKitView kv_practice;
  @BindView(R.id.layout_content)
  public LinearLayout layout_content;
  @BindView(R.id.tv_error)
  public TextView tv_error;
  @BindView(R.id.tv_score_pass)
  public TextView tv_score_pass;
  @BindView(R.id.tv_number_ques)
  public TextView tv_number_ques;
  @BindView(R.id.tv_time_number)
  public TextView tv_time_number;
  @BindView(R.id.btn_reload)
  public TextView btn_reload;
  @BindString(value = R.string.number_question_2)
  public String number_question;
  @BindString(value = R.string.time_number_2)
  public String time_number_2;
  @BindString(value = R.string.loadingError)
  public String loadingError;
  @BindString(value = R.string.no_connect)
  public String no_connect;
  /**
   * placeholder stays empty and is sent as the title extra. questionCount is not read from the
   * intent, so it is sent as whatever value it holds, 0 by default.
   */
  public String kind, placeholder = "";
  public int questionCount, examId;

  @OnClick(value = {R.id.card_start, R.id.btn_back, R.id.btn_reload})
  public void action(View view) {
    AnimationHelper.animateBounce(view, () -> {
      switch (view.getId()) {
        case R.id.btn_back:
          finish();
          break;
        case R.id.card_start:
          // A tap on the start card does nothing while kind is null.
          if (kind != null) {
            releaseResources();
            Intent intent = new Intent(this, OnlineTestActivity.class);
            intent.putExtra("id", examId);
            intent.putExtra("count", questionCount);
            intent.putExtra("kind", kind);
            intent.putExtra("title", placeholder);
            startActivity(intent);
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            finish();
          }
          break;
        case R.id.btn_reload:
          // Same checks as loadTest, so a reload with kind present and no network shows no_connect
          // without sending a request.
          if (kind != null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
              loadTest();
            } else {
              tv_error.setText(no_connect);
              setViewState(false, true, false);
            }
          } else {
            tv_error.setText(loadingError);
            setViewState(false, true, false);
          }
          break;
      }
    }, 0.96f);
  }

  public final void setViewState(Boolean showView, Boolean showError, Boolean showLoading) {
    layout_content.setVisibility(showView ? View.VISIBLE : View.GONE);
    tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
    btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
    kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_prepare_online_test);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // examId defaults to -1 when the extra is absent; only id and kind are kept from the intent.
    examId = intent.getIntExtra("id", -1);
    intent.getIntExtra("level", 0);
    intent.getIntExtra("random", 1);
    kind = intent.getStringExtra("kind");
    loadTest();
  }

  public final void loadTest() {
    if (kind != null) {
      // Unlike the JLPT screen there is no offline-data fallback: without network, no request is
      // sent.
      if (NetworkUtils.isNetworkAvailable(this)) {
        ExamApiClient client = new ExamApiClient();
        String version = appHelper.getVersion(INITIAL_ID);
        client.getOnlineTest(examId,
                callback,
                new RequestErrorHandler(this, 4), version);
      } else {
        tv_error.setText(no_connect);
        setViewState(false, true, false);
      }
    } else {
      tv_error.setText(loadingError);
      setViewState(false, true, false);
    }
  }

}
