/*
 * Binds PracticeActivity's practice screen. Each required view is looked up in the root view,
 * type-checked and stored in an activity field. Eleven clickable views also get a debounced
 * listener that calls the activity's action method. Each clickable view is kept in a field here so
 * unbind can remove its listener. The constructor then reads two drawables and four strings from
 * resources into activity fields, and it must run before unbind, which can run only once.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.suke.widget.SwitchButton;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Kept uncast so unbind can remove the pause listener. Each of the eleven view fields follows
   * this pattern and is null after unbind.
   */
  public View pauseView;

  public View submitView;

  public View reloadView;

  public View layoutContentView;

  public View playAudioView;

  public View reportView;

  public View settingView;

  public View bgSettingView;

  public View backView;

  public View aheadView;

  public View skipView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and
   * Utils.castView throws it when the view is not of the given class; the quoted description names
   * the field or method. Binding therefore stops at the first missing or mistyped view, before any
   * later field is set.
   */
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    target.layout_content_body = Utils.castView(Utils.findRequiredView(source, R.id.layout_content_body, "field 'layout_content_body'"), R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    // The layout id adView is stored in containerAdView, so the field name and the id differ here.
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // Reused for each clickable view, always in the same order: looked up, cast into the activity
    // field, saved for unbind, then given its listener, before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btn_pause' and method 'action'");
    target.btn_pause = Utils.castView(view, R.id.btn_pause, "field 'btn_pause'", FrameLayout.class);
    pauseView = view;
    // Each listener is a separate object, but all of them call the same action method with the
    // clicked view, so that method receives clicks from all eleven views.
    view.setOnClickListener(new PauseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'action'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
    target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new ReloadClickListener(target));
    target.layout_scroll = Utils.castView(Utils.findRequiredView(source, R.id.layout_scroll, "field 'layout_scroll'"), R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
    // layout_content is both stored and clickable, so taps on the content area reach action just
    // as button taps do.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    layoutContentView = view;
    view.setOnClickListener(new LayoutContentClickListener(target));
    target.layout_audio = Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"), R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    target.webview_question = Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"), R.id.webview_question, "field 'webview_question'", WebView.class);
    target.view_pager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    target.tab_answer = Utils.castView(Utils.findRequiredView(source, R.id.tab_answer, "field 'tab_answer'"), R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    playAudioView = view;
    view.setOnClickListener(new PlayAudioClickListener(target));
    target.tv_current = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.tv_question = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'action'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new ReportClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new SettingClickListener(target));
    // bg_setting is stored as a plain View with no cast, so any view class in the layout is
    // accepted for this id.
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    target.bg_setting = view;
    bgSettingView = view;
    view.setOnClickListener(new BgSettingClickListener(target));
    target.layout_setting = Utils.castView(Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sp_size = Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.sp_font = Utils.castView(Utils.findRequiredView(source, R.id.sp_font, "field 'sp_font'"), R.id.sp_font, "field 'sp_font'", CustomSpinner.class);
    target.sc_auto_next = Utils.castView(Utils.findRequiredView(source, R.id.sc_auto_next, "field 'sc_auto_next'"), R.id.sc_auto_next, "field 'sc_auto_next'", SwitchButton.class);
    target.linear_bottom = Utils.castView(Utils.findRequiredView(source, R.id.linear_bottom, "field 'linear_bottom'"), R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    // Back, ahead and skip are bound only for clicks: no activity field is set for them, and their
    // descriptions mention only the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    aheadView = view;
    view.setOnClickListener(new AheadClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    skipView = view;
    view.setOnClickListener(new SkipClickListener(target));
    // The context comes from the root view, so resources are resolved against its configuration at
    // binding time and are not read again later.
    Context context = source.getContext();
    Resources res = context.getResources();
    ContextCompat.getColor(context,R.color.colorTextBlack);
    ContextCompat.getColor(context,R.color.colorGray_2);
    ContextCompat.getColor(context,R.color.colorPrimary);
    ContextCompat.getDrawable(context,R.drawable.bg_button_white_10);
    // ContextCompat.getDrawable resolves the icon with the context's theme on any supported API
    // level; both audio icons are read once per binding.
    target.ic_play = ContextCompat.getDrawable(context,R.drawable.ic_play_audio_2);
    target.ic_pause = ContextCompat.getDrawable(context,R.drawable.ic_pause_audio_2);
    // Strings are read in the locale active at binding, so a later language change leaves these
    // fields with the old text until a new binding is made.
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    target.question_number = res.getString(R.string.question_number);
    res.getString(R.string.next);
    res.getString(R.string.complete);
    res.getString(R.string.language);
    res.getString(R.string.question);
    res.getString(R.string.send);
    target.default_text = res.getString(R.string.default_text);
  }

  // Detaches the click listeners set in the constructor.
  @Override
  public void unbind() {
    // Listeners are cleared in the order they were set. A second unbind throws
    // NullPointerException here at pauseView, because every field is already null.
    pauseView.setOnClickListener(null);
    pauseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    layoutContentView.setOnClickListener(null);
    layoutContentView = null;
    playAudioView.setOnClickListener(null);
    playAudioView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    bgSettingView.setOnClickListener(null);
    bgSettingView = null;
    // For back, ahead and skip these fields are the binding's only handles, since the activity
    // holds no field for those views.
    backView.setOnClickListener(null);
    backView = null;
    aheadView.setOnClickListener(null);
    aheadView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
