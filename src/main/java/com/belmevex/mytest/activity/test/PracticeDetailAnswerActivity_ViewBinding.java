/*
 * Binds the answer-review screen of PracticeDetailAnswerActivity. The constructor looks up each
 * required view under a root view and writes it into the activity's fields. It hooks three buttons
 * to the activity's single action(View) handler and preloads two colors and three drawables into
 * fields. unbind() reverses the view part and may run only once, after which the activity's view
 * fields are null and the buttons no longer reach action.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.FuriganaTextView;

public class PracticeDetailAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, which is also how a second unbind()
   * call is detected.
   */
  private PracticeDetailAnswerActivity target;

  /**
   * Same view as target.btn_play_audio, kept here so unbind() can still detach its listener after
   * that activity field has been nulled.
   */
  private View btnPlayAudioView;

  /**
   * btn_ahead and btn_skip have no activity field, so these references are the only way unbind()
   * reaches them.
   */
  private View btnAheadView;

  private View btnSkipView;

  public PracticeDetailAnswerActivity_ViewBinding( PracticeDetailAnswerActivity activity) {
    // Uses the window's decor view as the search root, so every id looked up below must already
    // exist in the activity's content when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public PracticeDetailAnswerActivity_ViewBinding( final PracticeDetailAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is absent or the view has another class, so a layout change that drops or retypes one
    // of these views fails here rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_answer_choose = Utils.findRequiredViewAsType(source, R.id.tv_answer_choose, "field 'tv_answer_choose'", FuriganaTextView.class);
    target.iv_image_question = Utils.findRequiredViewAsType(source, R.id.iv_image_question, "field 'iv_image_question'", ImageView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer_correct = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct, "field 'tv_answer_correct'", FuriganaTextView.class);
    target.tx_explain = Utils.findRequiredViewAsType(source, R.id.tx_explain, "field 'tx_explain'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", FuriganaTextView.class);
    // Field name and id differ here: layout_audio is filled from layout_audio_general.
    target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio_general, "field 'layout_audio'", RelativeLayout.class);
    // btn_play_audio is both a field and a click source, so it is found once as a plain View, then
    // cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    btnPlayAudioView = view;
    // The debouncing listener drops a click that arrives before its re-enable step has run, so a
    // quick double tap calls action once. All three buttons route to the same action and pass the
    // clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.findRequiredViewAsType(source, R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.layout_general = Utils.findRequiredViewAsType(source, R.id.layout_general, "field 'layout_general'", LinearLayout.class);
    target.iv_image_general = Utils.findRequiredViewAsType(source, R.id.iv_image_general, "field 'iv_image_general'", ImageView.class);
    target.tv_read_general = Utils.findRequiredViewAsType(source, R.id.tv_read_general, "field 'tv_read_general'", TextView.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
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

    // Colors and drawables resolve through the root view's context via ContextCompat, so
    // theme-dependent values follow that context.
    Context context = source.getContext();

    target.colorGreen_2 = ContextCompat.getColor(context, R.color.colorGreen_2);
    target.colorRed_2 = ContextCompat.getColor(context, R.color.colorRed_2);
    target.bg_button_yellow_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow_3);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
  }

  @Override
  public void unbind() {
    PracticeDetailAnswerActivity target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.layout_content = null;
    target.rv_answer = null;
    target.tv_number = null;
    target.tv_answer_choose = null;
    target.iv_image_question = null;
    target.tv_question = null;
    target.tv_answer_correct = null;
    target.tx_explain = null;
    target.tv_explain = null;
    target.layout_audio = null;
    target.btn_play_audio = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seek_audio = null;
    target.layout_general = null;
    target.iv_image_general = null;
    target.tv_read_general = null;
    target.containerAdView = null;

    // The listeners capture target, so detaching them drops each button's reference to the
    // activity; the color and drawable fields set in the constructor are left as they are.
    btnPlayAudioView.setOnClickListener(null);
    btnPlayAudioView = null;
    btnAheadView.setOnClickListener(null);
    btnAheadView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
