/*
 * Wires a PracticeUpgradeActivity to its inflated layout. The constructor looks up each required
 * child view by resource id, casts it to the expected widget class and stores it in the activity's
 * fields. It then attaches click listeners and loads drawables and strings into the activity.
 * Every listener forwards to the activity's single action(View) method and passes the tapped view
 * as the argument. The source view's hierarchy must already contain every id used here: if an id
 * is missing or a view has the wrong class, Butter Knife's Utils throws, so construction fails
 * instead of leaving a field null.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.suke.widget.SwitchButton;

public class PracticeUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Each of these fields holds one view that got a DebouncingOnClickListener in the constructor.
   * Each is assigned right after that view's lookup.
   */
  public View view_report;
  public View view_setting;
  public View view_save;
  public View view_setting_background;
  public View view_explain;
  public View view_back;
  public View view_overview;

  /**
   * The quoted descriptions, such as "field 'btn_report' and method 'action'", only feed the
   * exception message that Utils raises when the id is absent or the view has another class. They
   * have no effect on a successful bind.
   */
  public PracticeUpgradeActivity_ViewBinding(PracticeUpgradeActivity target, View source) {
    View view;
    target.app_bar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.layout_content_body = Utils.castView(Utils.findRequiredView(source, R.id.layout_content_body, "field 'layout_content_body'"), R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // One View object is used three ways: it is cast into the typed activity field, kept in
    // view_report and given the listener. So the field and the listener always refer to the same
    // widget.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'action'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", ImageView.class);
    view_report = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one. A fast double tap therefore calls action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'action'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // bg_setting is stored as a plain View with no cast, so any widget class under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    target.bg_setting = view;
    view_setting_background = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The setting controls below are only looked up and typed here. Their listeners and values are
    // not set by this binding.
    target.layout_setting = Utils.castView(Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sc_swipe_mode = Utils.castView(Utils.findRequiredView(source, R.id.sc_swipe_mode, "field 'sc_swipe_mode'"), R.id.sc_swipe_mode, "field 'sc_swipe_mode'", SwitchButton.class);
    target.sc_auto_next = Utils.castView(Utils.findRequiredView(source, R.id.sc_auto_next, "field 'sc_auto_next'"), R.id.sc_auto_next, "field 'sc_auto_next'", SwitchButton.class);
    target.sc_highlight = Utils.castView(Utils.findRequiredView(source, R.id.sc_highlight, "field 'sc_highlight'"), R.id.sc_highlight, "field 'sc_highlight'", SwitchButton.class);
    target.sp_size = Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.sp_font = Utils.castView(Utils.findRequiredView(source, R.id.sp_font, "field 'sp_font'"), R.id.sp_font, "field 'sp_font'", CustomSpinner.class);
    target.tv_question = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
    target.btn_explain = Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", TextView.class);
    view_explain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_history = Utils.castView(Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history'"), R.id.tv_history, "field 'tv_history'", TextView.class);
    target.linear_rotate_setting = Utils.castView(Utils.findRequiredView(source, R.id.linear_rotate_setting, "field 'linear_rotate_setting'"), R.id.linear_rotate_setting, "field 'linear_rotate_setting'", LinearLayout.class);
    target.sp_rotate = Utils.castView(Utils.findRequiredView(source, R.id.sp_rotate, "field 'sp_rotate'"), R.id.sp_rotate, "field 'sp_rotate'", CustomSpinner.class);
    // btn_back and iv_over_view have no activity field, and their description names only the
    // method. The listener argument and the binding's own fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over_view, "method 'action'");
    view_overview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Drawables and strings are resolved through the source view's context, so they follow that
    // context's configuration, such as its theme and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Some resources are resolved without keeping the result
    ContextCompat.getColor(context, R.color.colorGreen_5);
    ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    ContextCompat.getDrawable(context, R.drawable.ic_play);
    ContextCompat.getDrawable(context, R.drawable.ic_pause);
    // ic_love is the only drawable of this group that is stored on the activity.
    target.ic_love = ContextCompat.getDrawable(context, R.drawable.ic_love);
    // These strings are read once, at bind time. They keep the values of the configuration in
    // force when the constructor ran.
    target.rotate_vertically = res.getString(R.string.rotate_vertically);
    target.rotate_horizontally = res.getString(R.string.rotate_horizontally);
    target.rotate_mode_only_reading = res.getString(R.string.rotate_mode_only_reading);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    res.getString(R.string.question_number);
    target.language = res.getString(R.string.language);
    res.getString(R.string.question);
    target.default_text = res.getString(R.string.default_text);
  }

  public void unbind() {}
}
