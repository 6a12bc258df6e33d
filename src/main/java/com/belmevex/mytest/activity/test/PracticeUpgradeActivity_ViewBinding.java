/*
 * Binds a PracticeUpgradeActivity to its layout through ButterKnife helpers. The constructor finds
 * each required view by id, stores it in the activity's fields, and gives the clickable views
 * debounced listeners that all call target.action. It then loads a color, drawables and strings
 * from the same context into further activity fields. Clickable views are also kept in private
 * fields here so that unbind can detach their listeners. unbind works once per instance; it nulls
 * the view fields and listener references, and a second call throws IllegalStateException.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.android.material.appbar.AppBarLayout;

public class PracticeUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PracticeUpgradeActivity target;

  /**
   * Held apart from target.btn_report so unbind can still clear this view's listener after the
   * activity field is nulled.
   */
  private View btnReportView;

  private View ivSettingView;

  private View ivSaveView;

  private View bgSettingView;

  private View btnExplainView;

  private View btnBackView;

  private View btnUserManualView;

  /**
   * Searches the window's decor view, so every required id must already be in the window's
   * hierarchy; a missing id makes the lookups below throw, so the content view must be set first.
   */
  public PracticeUpgradeActivity_ViewBinding(PracticeUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeUpgradeActivity_ViewBinding(final PracticeUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on a missing id or a view of the wrong class; the quoted text
    // only names the field in that error.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.layout_content_body = Utils.findRequiredViewAsType(source, R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'action'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", ImageView.class);
    btnReportView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted its
    // re-enable, so quick double taps reach action once; every clickable view shares action(View),
    // which must tell views apart by p0.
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
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'action'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    // bg_setting is a plain View field, so the found view is assigned without a cast.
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
    target.sc_highlight = Utils.findRequiredViewAsType(source, R.id.sc_highlight, "field 'sc_highlight'", SwitchCompat.class);
    target.sp_size = Utils.findRequiredViewAsType(source, R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
    target.btn_explain = Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", TextView.class);
    btnExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // Bound only for its click handler; the activity has no field for btn_back, and the same holds
    // for btn_user_manual below.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_manual, "method 'action'");
    btnUserManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // With the one-argument constructor this is the decor view's context, so colors and drawables
    // follow the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    target.ic_love_border = ContextCompat.getDrawable(context, R.drawable.ic_love_border);
    target.ic_love = ContextCompat.getDrawable(context, R.drawable.ic_love);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    target.question_number = res.getString(R.string.question_number);
    target.language = res.getString(R.string.language);
    target.explainText = res.getString(R.string.explain);
    target.questionText = res.getString(R.string.question);
    target.correct_answer = res.getString(R.string.correct_answer);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the null check and all the clearing act
    // on the same activity.
    PracticeUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color, drawables and strings set in the constructor stay
    // on the activity.
    target.app_bar = null;
    target.layout_content_body = null;
    target.containerAdView = null;
    target.btn_report = null;
    target.iv_setting = null;
    target.iv_save = null;
    target.bg_setting = null;
    target.layout_setting = null;
    target.sc_auto_next = null;
    target.sc_highlight = null;
    target.sp_size = null;
    target.pb_progress = null;
    target.tv_question = null;
    target.btn_submit = null;
    target.btn_explain = null;
    target.tv_history = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    bgSettingView.setOnClickListener(null);
    bgSettingView = null;
    btnExplainView.setOnClickListener(null);
    btnExplainView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnUserManualView.setOnClickListener(null);
    btnUserManualView = null;
  }
}
