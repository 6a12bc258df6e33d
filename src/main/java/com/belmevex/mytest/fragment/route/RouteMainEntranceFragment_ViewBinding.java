/*
 * Wires a RouteMainEntranceFragment to its inflated layout in one constructor pass: each required
 * view is looked up under source, checked against an expected class, and stored into a fragment
 * field. Six clickable views get their own listener, and each listener routes back to the
 * fragment's single action method. A string resource is also copied into the fragment. All of this
 * happens while the constructor runs, so the fragment fields are filled only once the binding has
 * been created.
 */
package com.belmevex.mytest.fragment.route;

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

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import butterknife.internal.Utils;

public class RouteMainEntranceFragment_ViewBinding implements Unbinder {
  /**
   * Each of these holds a view that received a click listener in the constructor, kept after the
   * local variable is reused.
   */
  public View ivSettingView;
  public View bgSettingView;
  public View btnSubmitView;
  public View btnExplainView;
  public View btnBackView;
  public View btnReportView;

  /**
   * Precondition: source must already contain every id used below. A lookup that finds no view, or
   * a cast that finds the wrong class, throws, and the quoted field text names the failing binding
   * in the error.
   */
  public RouteMainEntranceFragment_ViewBinding(final RouteMainEntranceFragment target, View source) {
    target.layout_evaluate=Utils.castView(Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layout_evaluate'"), R.id.layout_evaluate, "field 'layout_evaluate'", FrameLayout.class);
    target.app_bar=Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Only checks that the view exists and has the expected type
    Utils.castView(Utils.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    Utils.castView(Utils.findRequiredView(source, R.id.layout_content_body, "field 'layout_content_body'"), R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
    // Reused for each clickable view so the same instance can be cast, stored and given a listener
    // without a second lookup.
    View view;
    view=Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
    Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView=view;
    view.setOnClickListener(new SettingIconClickListener(target));
    view=Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
    // Stored as a plain View with no castView check, so any widget class under this id is
    // accepted.
    target.bg_setting=view;
    bgSettingView=view;
    view.setOnClickListener(new BgSettingClickListener(target));
    target.layout_setting=Utils.castView(Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sp_size=Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.sp_font=Utils.castView(Utils.findRequiredView(source, R.id.sp_font, "field 'sp_font'"), R.id.sp_font, "field 'sp_font'", CustomSpinner.class);
    target.pb_progress=Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_question=Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
    view=Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'action'");
    // The field keeps the cast TextView, and btnSubmitView below keeps the same object as a plain
    // View.
    target.btn_submit=Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView=view;
    view.setOnClickListener(new SubmitClickListener(target));
    view=Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
    target.btn_explain=Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", TextView.class);
    btnExplainView=view;
    view.setOnClickListener(new ExplainClickListener(target));
    target.view_pager=Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", Custom2ViewPager.class);
    target.tv_time=Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_history=Utils.castView(Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history'"), R.id.tv_history, "field 'tv_history'", TextView.class);
    // Back and report are looked up only to attach listeners; the fragment gets no field for
    // either view, so the description mentions just the method.
    view=Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView=view;
    view.setOnClickListener(new BackClickListener(target));
    view=Utils.findRequiredView(source, R.id.btn_report, "method 'action'");
    btnReportView=view;
    view.setOnClickListener(new ReportClickListener(target));
    // Resources come from the context of source, so the string matches that view's configuration,
    // such as its locale.
    Context context=source.getContext();
    Resources res=context.getResources();
    int color=ContextCompat.getColor(context, R.color.colorGreen_5);
    // Copies the string into the fragment once here; later resource changes do not update the
    // field.
    target.default_text=res.getString(R.string.default_text);
  }

  /**
   * Nothing is released; the fragment fields and click listeners set in the constructor stay in
   * place after this call.
   */
  @Override
  public void unbind() {
  }
}
