/*
 * Binds the practice screen's views, click handlers and resources onto a PracticeActivity and
 * clears them again. The constructor looks up each view by id under a root view, casts it where a
 * typed field needs it, and writes it into the activity's fields. It also attaches a debouncing
 * click listener that forwards to the activity's single action(View) method. It keeps its own
 * reference to every clickable view so that unbind() can later detach those listeners, and it
 * finishes by copying colors, drawables and strings from resources into the activity. The
 * constructor must run after the layout is set, and unbind() may run only once.
 */
package com.belmevex.mytest.activity.test;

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

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() is detected.
   */
  private PracticeActivity target;

  /**
   * Each of these holds one view that got a click listener, kept only so unbind() can remove that
   * listener; btn_back, btn_cancel_explain, btn_ahead and btn_skip are held nowhere else because
   * the activity has no field for them.
   */
  private View btnPauseView;
  private View btnSubmitView;
  private View btnExplainView;
  private View btnReloadView;
  private View layoutContentView;
  private View btnPreviousView;
  private View btnNextView;
  private View btnExpandExplainView;
  private View btnPlayAudioView;
  private View btnReportView;
  private View ivSettingView;
  private View bgSettingView;
  private View btnBackView;
  private View btnCancelExplainView;
  private View btnAheadView;
  private View btnSkipView;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window can be found;
   * setContentView must already have run or the lookups throw.
   */
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source or the
   * view has the wrong class, so a layout change that drops or retypes one of these views fails
   * here rather than later with a null field.
   */
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    target.layout_content_body = Utils.findRequiredViewAsType(source, R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // Scratch variable reused for every view that needs both a field and a click listener.
    View view;
    // Looks the view up untyped first because the same instance must be cast into the field and
    // also stored in btnPauseView for later unbinding.
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btn_pause' and method 'action'");
    target.btn_pause = Utils.castView(view, R.id.btn_pause, "field 'btn_pause'", FrameLayout.class);
    btnPauseView = view;
    // Every clickable view on this screen forwards to the same target.action, so action must tell
    // buttons apart by the view it receives; the debouncing base class ignores a repeat click that
    // arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'action'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
    target.btn_explain = Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", TextView.class);
    btnExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    // Reload button; like every other clickable view here it is wired to action, so any retry
    // behaviour lives in the activity, not here.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
    // The content layout is itself clickable, so taps on it reach action(View) the same way button
    // taps do.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    layoutContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    target.webview_question = Utils.findRequiredViewAsType(source, R.id.webview_question, "field 'webview_question'", WebView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    target.tab_answer = Utils.findRequiredViewAsType(source, R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    target.card_previous = Utils.findRequiredViewAsType(source, R.id.card_previous, "field 'card_previous'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'action'");
    target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", TextView.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.card_next = Utils.findRequiredViewAsType(source, R.id.card_next, "field 'card_next'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'action'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_explain = Utils.findRequiredViewAsType(source, R.id.layout_explain, "field 'layout_explain'", CardView.class);
    target.webview_explain = Utils.findRequiredViewAsType(source, R.id.webview_explain, "field 'webview_explain'", WebView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
    target.btn_expand_explain = Utils.castView(view, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
    btnExpandExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    btnPlayAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.findRequiredViewAsType(source, R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'action'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", ImageView.class);
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type may carry this id in the layout.
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    target.bg_setting = view;
    bgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sc_auto_next = Utils.findRequiredViewAsType(source, R.id.sc_auto_next, "field 'sc_auto_next'", SwitchCompat.class);
    // view_size and view_dialog are also stored untyped; the activity can only use View methods on
    // them without casting.
    target.view_size = Utils.findRequiredView(source, R.id.view_size, "field 'view_size'");
    target.view_dialog = Utils.findRequiredView(source, R.id.view_dialog, "field 'view_dialog'");
    target.sc_highlight = Utils.findRequiredViewAsType(source, R.id.sc_highlight, "field 'sc_highlight'", SwitchCompat.class);
    target.sp_size = Utils.findRequiredViewAsType(source, R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    // These four views have a click handler but no field in the activity, so the message names
    // only the method; their private fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
    btnCancelExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    btnAheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // Resources are read once, at bind time, from the source view's context; a later theme or
    // configuration change does not refresh these values on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    // The activity field names differ from the resource names, so for example colorGreen takes
    // R.color.colorPrimary, not a green color resource.
    target.colorGray = ContextCompat.getColor(context, R.color.colorGray_2);
    target.colorGreen = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    target.bg_button_green_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_10);
    // unbind() does not clear these color, drawable and string fields; only the view fields are
    // nulled.
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    target.question_number = res.getString(R.string.question_number);
    target.next = res.getString(R.string.next);
    target.complete = res.getString(R.string.complete);
    target.language = res.getString(R.string.language);
    target.questionText = res.getString(R.string.question);
    target.correct_answer = res.getString(R.string.correct_answer);
    target.send = res.getString(R.string.send);
    target.explainText = res.getString(R.string.explain);
    target.submit = res.getString(R.string.submit);
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    // Calling unbind() a second time lands here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step threw, this binding would still count
    // as unbound.
    this.target = null;

    target.layout_content_body = null;
    target.containerAdView = null;
    target.btn_pause = null;
    target.btn_submit = null;
    target.btn_explain = null;
    target.tv_time = null;
    target.pb_progress = null;
    target.kv_practice = null;
    target.tv_error = null;
    target.btn_reload = null;
    target.layout_bottom = null;
    target.layout_scroll = null;
    target.layout_content = null;
    target.layout_audio = null;
    target.webview_question = null;
    target.view_pager = null;
    target.tab_answer = null;
    target.card_previous = null;
    target.btn_previous = null;
    target.card_next = null;
    target.btn_next = null;
    target.layout_explain = null;
    target.webview_explain = null;
    target.tv_history = null;
    target.btn_expand_explain = null;
    target.btn_play_audio = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seek_audio = null;
    target.tv_question = null;
    target.btn_report = null;
    target.iv_setting = null;
    target.bg_setting = null;
    target.layout_setting = null;
    target.sc_auto_next = null;
    target.view_size = null;
    target.view_dialog = null;
    target.sc_highlight = null;
    target.sp_size = null;

    // Listeners are removed before each reference is dropped; each anonymous listener captures
    // target, so a view that outlives the activity would otherwise keep the activity reachable.
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnExplainView.setOnClickListener(null);
    btnExplainView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
    layoutContentView.setOnClickListener(null);
    layoutContentView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnExpandExplainView.setOnClickListener(null);
    btnExpandExplainView = null;
    btnPlayAudioView.setOnClickListener(null);
    btnPlayAudioView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    bgSettingView.setOnClickListener(null);
    bgSettingView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCancelExplainView.setOnClickListener(null);
    btnCancelExplainView = null;
    btnAheadView.setOnClickListener(null);
    btnAheadView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
