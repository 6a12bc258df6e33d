/*
 * Wires the JLPT test screen's views and resources onto a JLPTTestActivity. The constructor looks
 * up each required view under the given root, casts it to the expected widget class and stores it
 * in the matching target field. It then loads one drawable and several strings from the root's
 * resources into further target fields. All of this happens once, at construction; no click
 * listeners are attached, so unbind has nothing to undo.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.suke.widget.SwitchButton;

public class JLPTTestActivity_ViewBinding implements Unbinder {

  /**
   * Utils.findRequiredView throws an exception naming the quoted field when the id is missing
   * under source, and Utils.castView throws when the view is not the requested class. Renaming or
   * retyping any of these layout views therefore breaks binding at construction, not later in the
   * activity.
   */
  public JLPTTestActivity_ViewBinding(JLPTTestActivity target, View source) {
    target.view_page = Utils.castView(Utils.findRequiredView(source, R.id.view_page, "field 'view_page'"), R.id.view_page, "field 'view_page'", CustomViewPager.class);
    target.tab_layout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.relative_tab_layout = Utils.castView(Utils.findRequiredView(source, R.id.relative_tab_layout, "field 'relative_tab_layout'"), R.id.relative_tab_layout, "field 'relative_tab_layout'", RelativeLayout.class);
    target.img_back_2 = Utils.castView(Utils.findRequiredView(source, R.id.img_back_2, "field 'img_back_2'"), R.id.img_back_2, "field 'img_back_2'", ImageView.class);
    target.img_report = Utils.castView(Utils.findRequiredView(source, R.id.img_report, "field 'img_report'"), R.id.img_report, "field 'img_report'", ImageView.class);
    target.img_pauseTime = Utils.castView(Utils.findRequiredView(source, R.id.img_pauseTime, "field 'img_pauseTime'"), R.id.img_pauseTime, "field 'img_pauseTime'", ImageView.class);
    target.txt_time_countdown = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_countdown, "field 'txt_time_countdown'"), R.id.txt_time_countdown, "field 'txt_time_countdown'", TextView.class);
    target.txt_explain_or_submit = Utils.castView(Utils.findRequiredView(source, R.id.txt_explain_or_submit, "field 'txt_explain_or_submit'"), R.id.txt_explain_or_submit, "field 'txt_explain_or_submit'", TextView.class);
    target.tv_current_pos = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_pos, "field 'tv_current_pos'"), R.id.tv_current_pos, "field 'tv_current_pos'", TextView.class);
    target.img_over_view = Utils.castView(Utils.findRequiredView(source, R.id.img_over_view, "field 'img_over_view'"), R.id.img_over_view, "field 'img_over_view'", ImageView.class);
    target.img_setting = Utils.castView(Utils.findRequiredView(source, R.id.img_setting, "field 'img_setting'"), R.id.img_setting, "field 'img_setting'", ImageView.class);
    target.img_save = Utils.castView(Utils.findRequiredView(source, R.id.img_save, "field 'img_save'"), R.id.img_save, "field 'img_save'", ImageView.class);
    // bg_setting is kept as a plain View, so any widget type in the layout is accepted here.
    target.bg_setting = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting'");
    target.layout_setting = Utils.castView(Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
    target.sc_swipe_mode = Utils.castView(Utils.findRequiredView(source, R.id.sc_swipe_mode, "field 'sc_swipe_mode'"), R.id.sc_swipe_mode, "field 'sc_swipe_mode'", SwitchButton.class);
    target.sc_auto_next = Utils.castView(Utils.findRequiredView(source, R.id.sc_auto_next, "field 'sc_auto_next'"), R.id.sc_auto_next, "field 'sc_auto_next'", SwitchButton.class);
    target.sp_size = Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.sp_font = Utils.castView(Utils.findRequiredView(source, R.id.sp_font, "field 'sp_font'"), R.id.sp_font, "field 'sp_font'", CustomSpinner.class);

    // Resources come from the source view's context, so the drawable and strings follow that
    // context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The drawable is only stored on the target here; nothing attaches it to a view in this class.
    target.ic_love = ContextCompat.getDrawable(context, R.drawable.ic_love);
    // The strings are read once; a later configuration change does not refresh them unless binding
    // runs again.
    target.default_text = res.getString(R.string.default_text);
    target.submitString = res.getString(R.string.submit);
    target.explainString = res.getString(R.string.explain);
    target.title_update_explain = res.getString(R.string.title_update_explain);
    target.language = res.getString(R.string.language);
  }

  @Override
  public void unbind() {
    // Bound views stay on the target; there are no listeners to release.
  }
}
