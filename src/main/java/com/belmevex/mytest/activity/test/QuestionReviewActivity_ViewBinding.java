/*
 * Binds a QuestionReviewActivity to its layout using ButterKnife helpers. The constructor resolves
 * each required view by id into the activity, attaches debounced listeners to iv_setting,
 * bg_setting, btn_explain and btn_back that all call target.action, and loads one color and two
 * strings. unbind clears these bindings once; calling it again throws IllegalStateException.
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

public class QuestionReviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that were already released.
   */
  private QuestionReviewActivity target;

  /**
   * Kept apart from target.iv_setting so its listener can be removed after the activity's field is
   * nulled.
   */
  private View ivSettingView;

  private View bgSettingView;

  private View btnExplainView;

  private View btnBackView;

  /**
   * Searches the whole window through its decor view; the layout must be set first or the required
   * lookups throw.
   */
  public QuestionReviewActivity_ViewBinding(QuestionReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionReviewActivity_ViewBinding(final QuestionReviewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw; the quoted text names the field
    // in that error.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.layout_content_body = Utils.findRequiredViewAsType(source, R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    // Debounced so quick repeated taps reach action once; all four clickable views share
    // action(View), which must tell them apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    // bg_setting is typed as View, so the found view is stored without a cast.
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
    // btn_back gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The source view's context supplies the color and strings, the decor view's context when the
    // one-argument constructor is used.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    target.question_number = res.getString(R.string.question_number);
    target.language = res.getString(R.string.language);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is nulled so the check and the clearing act on the same
    // activity.
    QuestionReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color and strings loaded in the constructor are left in place; only view fields are
    // nulled.
    target.app_bar = null;
    target.layout_content_body = null;
    target.containerAdView = null;
    target.iv_setting = null;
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

    // Listeners are removed before the references go, because each anonymous listener captures the
    // activity.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    bgSettingView.setOnClickListener(null);
    bgSettingView = null;
    btnExplainView.setOnClickListener(null);
    btnExplainView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
