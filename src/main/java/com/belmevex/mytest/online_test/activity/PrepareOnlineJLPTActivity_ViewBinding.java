/*
 * Wires PrepareOnlineJLPTActivity to its layout as a ButterKnife Unbinder. The constructor looks
 * up each annotated view by id and casts it to the field's type. It attaches debounced click
 * listeners that all forward to target.action, and loads the bound strings from resources. unbind
 * reverses this by nulling the view fields and detaching the three listeners, and it may only run
 * once.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class PrepareOnlineJLPTActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PrepareOnlineJLPTActivity target;

  /**
   * Kept so unbind can remove the click listener from the reload button.
   */
  private View view7f0a0108;

  /**
   * Kept so unbind can remove the click listener from the start card.
   */
  private View view7f0a0152;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f0a00c4;

  public PrepareOnlineJLPTActivity_ViewBinding(PrepareOnlineJLPTActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PrepareOnlineJLPTActivity_ViewBinding(final PrepareOnlineJLPTActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    View view;
    // btn_reload is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    view7f0a0108 = view;
    // DebouncingOnClickListener drops a tap that closely follows another, so action does not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_time_number = Utils.findRequiredViewAsType(source, R.id.tv_time_number, "field 'tv_time_number'", TextView.class);
    target.tv_number_ques = Utils.findRequiredViewAsType(source, R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
    target.tv_score_pass = Utils.findRequiredViewAsType(source, R.id.tv_score_pass, "field 'tv_score_pass'", TextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.tv_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tv_top_1'", TextView.class);
    target.tv_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tv_top_2'", TextView.class);
    target.tv_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tv_top_3'", TextView.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.card_start, "method 'action'");
    view7f0a0152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Strings come from the source view's context resources, so they follow its current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.about_event = res.getString(R.string.more_information);
    target.know_more_about_event_4 = res.getString(R.string.know_more_about_event_4);
    target.know_more_about_event_44 = res.getString(R.string.know_more_about_event_44);
    target.time_number_2 = res.getString(R.string.time_number_2);
    target.number_question = res.getString(R.string.number_question_3);
    target.jlpt_level = res.getString(R.string.jlpt_level);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
  }

  @Override
  public void unbind() {
    PrepareOnlineJLPTActivity target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kv_practice = null;
    target.tv_error = null;
    target.btn_reload = null;
    target.layout_content = null;
    target.tv_time_number = null;
    target.tv_number_ques = null;
    target.tv_score_pass = null;
    target.layout_main = null;
    target.tv_top_1 = null;
    target.tv_top_2 = null;
    target.tv_top_3 = null;
    target.containerAdView = null;

    // Listeners are detached so the views no longer reference the activity.
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0152.setOnClickListener(null);
    view7f0a0152 = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
