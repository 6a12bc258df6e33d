/*
 * Connects PrepareOnlineJLPTActivity to its layout. The constructor finds each required view under
 * the root and casts it into the activity's bound fields. It gives btn_reload, card_start and
 * btn_back a listener that forwards clicks to the activity's action method. The three clickable
 * views are kept in fields so unbind can detach their listeners, and string resources are copied
 * into the activity's string fields.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class PrepareOnlineJLPTActivity_ViewBinding implements Unbinder {

  /**
   * Held only for unbind, which detaches each listener and drops the reference.
   */
  public View startCardView;
  public View reloadView;
  public View backView;

  public PrepareOnlineJLPTActivity_ViewBinding(PrepareOnlineJLPTActivity target, View source) {
    target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    View view;
    // btn_reload is both a bound field and a click target, so one lookup serves both and the
    // failure message names both.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new ReloadClickListener(target));
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_time_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_number, "field 'tv_time_number'"), R.id.tv_time_number, "field 'tv_time_number'", TextView.class);
    target.tv_number_ques = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_ques, "field 'tv_number_ques'"), R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
    target.tv_score_pass = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_pass, "field 'tv_score_pass'"), R.id.tv_score_pass, "field 'tv_score_pass'", TextView.class);
    target.layout_main = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // card_start and btn_back have no field on the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.card_start, "method 'action'");
    startCardView = view;
    view.setOnClickListener(new StartClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));

    // Strings are resolved once from the root's context; later configuration changes need a new
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    res.getString(R.string.more_information);
    target.time_number_2 = res.getString(R.string.time_number_2);
    target.number_question = res.getString(R.string.number_question_3);
    res.getString(R.string.jlpt_level);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
  }

  @Override
  public void unbind() {
    // After this runs, the three fields are null, so a second unbind call throws
    // NullPointerException.
    reloadView.setOnClickListener(null);
    reloadView = null;
    startCardView.setOnClickListener(null);
    startCardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

}
