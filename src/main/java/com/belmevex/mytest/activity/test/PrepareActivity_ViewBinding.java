/*
 * Binds a PrepareActivity to its layout with ButterKnife helpers: the constructor looks up every
 * required view by id into the activity's fields, attaches debounced click listeners on btn_start,
 * btn_reload and btn_back that all call target.action, and then reads drawables and strings into
 * the activity. The three clickable views are remembered here so unbind can remove their
 * listeners. unbind may run only once; it clears the view fields and listener references and
 * throws IllegalStateException if the bindings are already cleared.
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
import com.github.ybq.android.spinkit.SpinKitView;

public class PrepareActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private PrepareActivity target;

  /**
   * Separate from target.btn_start so the listener can be removed after the activity's field is
   * nulled.
   */
  private View btnStartView;

  private View btnReloadView;

  private View btnBackView;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must be set before
   * this runs or the required lookups throw.
   */
  public PrepareActivity_ViewBinding(PrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrepareActivity_ViewBinding(final PrepareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the given class; the quoted text
    // labels the field in that error.
    target.iv_prepare = Utils.findRequiredViewAsType(source, R.id.iv_prepare, "field 'iv_prepare'", ImageView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", CardView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_trans = Utils.findRequiredViewAsType(source, R.id.tv_content_trans, "field 'tv_content_trans'", TextView.class);
    target.layout_number = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layout_number'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.sp_number = Utils.findRequiredViewAsType(source, R.id.sp_number, "field 'sp_number'", CustomSpinner.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.card_start = Utils.findRequiredViewAsType(source, R.id.card_start, "field 'card_start'", CardView.class);
    target.pb_start = Utils.findRequiredViewAsType(source, R.id.pb_start, "field 'pb_start'", ProgressBar.class);
    // Found once, then cast into the field, kept for unbind and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'action'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    btnStartView = view;
    // Debounced: while one click is being handled, taps on any debounced view are ignored, so
    // action sees a single call; it must branch on p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.card_reload = Utils.findRequiredViewAsType(source, R.id.card_reload, "field 'card_reload'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_count_time = Utils.findRequiredViewAsType(source, R.id.layout_count_time, "field 'layout_count_time'", LinearLayout.class);
    target.sc_count_time = Utils.findRequiredViewAsType(source, R.id.sc_count_time, "field 'sc_count_time'", SwitchCompat.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // Only a click handler is bound for btn_back; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Resources come from the source view's context, so the decor view's context and theme in the
    // one-argument case.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.img_prepare_2 = ContextCompat.getDrawable(context, R.drawable.img_prepare_2);
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    target.bg_button_green = ContextCompat.getDrawable(context, R.drawable.bg_button_green);
    // Field names differ from resource names here: vocabulary, grammar, read and listen hold the
    // strings with the _2 suffix.
    target.vocabulary = res.getString(R.string.vocabulary_2);
    target.grammar = res.getString(R.string.grammar_2);
    target.read = res.getString(R.string.read_2);
    target.listen = res.getString(R.string.listen_2);
    target.number_question = res.getString(R.string.number_question);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
    target.language = res.getString(R.string.language);
  }

  @Override
  public void unbind() {
    // Local copy taken before this.target is cleared so the check and the clearing use one
    // activity.
    PrepareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drawables and strings loaded in the constructor are not cleared; only view fields are.
    target.iv_prepare = null;
    target.layout_title = null;
    target.tv_topic = null;
    target.tv_content = null;
    target.tv_content_trans = null;
    target.layout_number = null;
    target.tv_number = null;
    target.sp_number = null;
    target.tv_time = null;
    target.kv_practice = null;
    target.card_start = null;
    target.pb_start = null;
    target.btn_start = null;
    target.tv_error = null;
    target.card_reload = null;
    target.btn_reload = null;
    target.layout_count_time = null;
    target.sc_count_time = null;
    target.layout_content = null;
    target.containerAdView = null;

    // Listeners are detached before the views are dropped, since each listener holds a reference
    // to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
