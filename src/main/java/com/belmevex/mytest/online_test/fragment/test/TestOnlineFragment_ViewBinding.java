/*
 * Wires a TestOnlineFragment to its inflated view. The constructor stores sixteen views on the
 * target by id. It routes clicks from seven views to the target's single action(View) method, so
 * action must tell them apart by view id. Four of the listened views double as fields, bg_setting
 * is kept as a plain View, and btn_back and btn_report get listeners only. The constructor also
 * resolves one color, three drawables and eleven strings. unbind works once: it nulls the sixteen
 * view fields, then removes each of the seven listeners through the private references kept for
 * that purpose.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;

public class TestOnlineFragment_ViewBinding implements Unbinder {
  private TestOnlineFragment target;

  /**
   * These seven fields hold the views that got click listeners. unbind uses them to remove the
   * listeners, including for btn_back and btn_report, which have no field on the target.
   */
  private View viewIvSetting;
  private View viewBgSetting;
  private View viewBtnSubmit;
  private View viewBtnExplain;
  private View viewIvPause;
  private View viewBtnBack;
  private View viewBtnReport;

  public TestOnlineFragment_ViewBinding(final TestOnlineFragment target, View source) {
    this.target = target;

    target.layout_evaluate = Utils.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'layout_evaluate'", FrameLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.layout_content_body = Utils.findRequiredViewAsType(source, R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    // Views that need both a field and a click handler are looked up once with findRequiredView.
    // castView then checks the type, so the listener and the field share the same view.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread re-enables
    // clicks, so a quick double tap reaches action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    // bg_setting is stored without a cast, so the target sees it only as a View.
    target.bg_setting = view;
    viewBgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sp_size = Utils.findRequiredViewAsType(source, R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'action'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
    target.btn_explain = Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", TextView.class);
    viewBtnExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'iv_pause' and method 'action'");
    target.iv_pause = Utils.castView(view, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", Custom2ViewPager.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // Lookups that name only "method 'action'" bind no field: the listener is the only link to
    // these two views.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'action'");
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // Everything below is read once from the source view's context. The drawables and strings stay
    // on the target after unbind because unbind clears only views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    // Drawables are loaded through ContextCompat.getDrawable, which works on all API levels the
    // library supports.
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    target.question_number = res.getString(R.string.question_number);
    target.language = res.getString(R.string.language);
    target.explainText = res.getString(R.string.explain);
    target.questionText = res.getString(R.string.question);
    target.correct_answer = res.getString(R.string.correct_answer);
    target.submit = res.getString(R.string.submit);
    target.want_continue = res.getString(R.string.want_continue);
    target.end_of_pause = res.getString(R.string.end_of_pause);
    target.resume = res.getString(R.string.resume);
  }

  @Override
  public void unbind() {
    TestOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the target's hold on the view tree. Without this, a
    // fragment that outlives its view would keep the whole hierarchy alive.
    target.layout_evaluate = null;
    target.app_bar = null;
    target.tool_bar = null;
    target.layout_content_body = null;
    target.iv_setting = null;
    target.bg_setting = null;
    target.layout_setting = null;
    target.sp_size = null;
    target.pb_progress = null;
    target.tv_question = null;
    target.btn_submit = null;
    target.btn_explain = null;
    target.iv_pause = null;
    target.view_pager = null;
    target.tv_time = null;
    target.tv_history = null;

    // Each anonymous listener captures target, so it must be detached here. Otherwise the views
    // would keep a reference to the fragment after unbind.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewBgSetting.setOnClickListener(null);
    viewBgSetting = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnExplain.setOnClickListener(null);
    viewBtnExplain = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}
