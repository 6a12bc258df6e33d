/*
 * Binds a PrepareActivity to its inflated layout. Required child views are found by id, cast to
 * their widget classes and stored in the activity's fields. Seven clickable views get a debounced
 * listener, and each listener forwards the tapped view to the activity's action(View) method. Four
 * formatted-text strings are then read from resources into the activity. Every lookup is required:
 * a missing id or an unexpected view class makes Butter Knife's Utils throw, so the constructor
 * either binds everything or fails.
 */
package com.belmevex.mytest.activity.practice.prepare;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.github.ybq.android.spinkit.SpinKitView;

public class PrepareActivity_ViewBinding implements Unbinder {
  /**
   * One field per view that received a click listener in the constructor, assigned right after
   * that view is found.
   */
  public View view_upgrade_practice;
  public View view_start;
  public View view_reload;
  public View view_tip;
  public View view_back;
  public View view_setting;

  /**
   * The source view must be the root of the already inflated layout, because every id below is
   * searched inside it.
   */
  public PrepareActivity_ViewBinding(PrepareActivity target, View source) {
    View view;
    target.layout_title = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'"), R.id.layout_title, "field 'layout_title'", CardView.class);
    target.tv_topic = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic'"), R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_trans = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_trans, "field 'tv_content_trans'"), R.id.tv_content_trans, "field 'tv_content_trans'", TextView.class);
    // The same View instance becomes the typed tv_upgrade_practice field, the
    // view_upgrade_practice reference and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_practice, "field 'tv_upgrade_practice' and method 'action'");
    target.tv_upgrade_practice = Utils.castView(view, R.id.tv_upgrade_practice, "field 'tv_upgrade_practice'", TextView.class);
    view_upgrade_practice = view;
    // DebouncingOnClickListener ignores a click that comes before clicks are re-enabled on the
    // main thread. A rapid double tap on Start, Reload or Back reaches action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_number = Utils.castView(Utils.findRequiredView(source, R.id.layout_number, "field 'layout_number'"), R.id.layout_number, "field 'layout_number'", LinearLayout.class);
    target.sp_number = Utils.castView(Utils.findRequiredView(source, R.id.sp_number, "field 'sp_number'"), R.id.sp_number, "field 'sp_number'", CustomSpinner.class);
    target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    // kv_practice, card_start and pb_start are only looked up and typed here. Showing or hiding
    // them is up to the activity.
    target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.card_start = Utils.castView(Utils.findRequiredView(source, R.id.card_start, "field 'card_start'"), R.id.card_start, "field 'card_start'", CardView.class);
    target.pb_start = Utils.castView(Utils.findRequiredView(source, R.id.pb_start, "field 'pb_start'"), R.id.pb_start, "field 'pb_start'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'action'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    view_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    target.card_reload = Utils.castView(Utils.findRequiredView(source, R.id.card_reload, "field 'card_reload'"), R.id.card_reload, "field 'card_reload'", CardView.class);
    // btn_reload gets a listener, but the activity can reach it only through view_reload or the
    // view passed to action.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    // Checked for its type only; the result is not kept
    Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    view_reload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_count_time = Utils.castView(Utils.findRequiredView(source, R.id.layout_count_time, "field 'layout_count_time'"), R.id.layout_count_time, "field 'layout_count_time'", LinearLayout.class);
    // Both switches in this layout are cast to SwitchCompat. If the layout puts another switch
    // class under sc_count_time or sc_auto_next, castView throws during binding.
    target.sc_count_time = Utils.castView(Utils.findRequiredView(source, R.id.sc_count_time, "field 'sc_count_time'"), R.id.sc_count_time, "field 'sc_count_time'", SwitchCompat.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.iv_idea = Utils.castView(Utils.findRequiredView(source, R.id.iv_idea, "field 'iv_idea'"), R.id.iv_idea, "field 'iv_idea'", ImageView.class);
    target.tv_idea = Utils.castView(Utils.findRequiredView(source, R.id.tv_idea, "field 'tv_idea'"), R.id.tv_idea, "field 'tv_idea'", TextView.class);
    // linear_tip is a whole LinearLayout used as a tap target, so a tap anywhere inside it reaches
    // action with the layout itself as the argument.
    view = Utils.findRequiredView(source, R.id.linear_tip, "field 'linear_tip' and method 'action'");
    target.linear_tip = Utils.castView(view, R.id.linear_tip, "field 'linear_tip'", LinearLayout.class);
    view_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // btn_back is kept both as a typed ImageView field and as view_back, and it is bound to the
    // same action method as the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'action'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_title_number_ques = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_number_ques, "field 'tv_title_number_ques'"), R.id.tv_title_number_ques, "field 'tv_title_number_ques'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.layout_auto_next, "field 'layout_auto_next'"), R.id.layout_auto_next, "field 'layout_auto_next'", LinearLayout.class);
    target.sc_auto_next = Utils.castView(Utils.findRequiredView(source, R.id.sc_auto_next, "field 'sc_auto_next'"), R.id.sc_auto_next, "field 'sc_auto_next'", SwitchCompat.class);
    // containerAdView must be a LinearLayout under the id adView. The field name differs from the
    // id, which the description string records.
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // layout_setting has no activity field here. Only the listener and view_setting refer to it,
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'action'");
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Resources are resolved through the source view's context, so the strings match that
    // context's locale at the moment of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The four strings are copied once into the activity. They do not follow a later configuration
    // change unless a new binding is created.
    target.practice_wrong = res.getString(R.string.practice_wrong);
    target.practice_wrong_sentence_des = res.getString(R.string.practice_wrong_sentence_des);
    target.time_2 = res.getString(R.string.time_2);
    target.number_question_3 = res.getString(R.string.number_question_3);
  }

  public void unbind() {}
}
