/*
 * Binds PracticeResultActivity to its layout. The constructor finds fourteen required views under
 * a root view and stores them in the activity. It wires three buttons to the activity's
 * action(View) handler and fills many activity fields with colors, drawables and strings read from
 * resources. unbind() clears the view fields and the three listeners and may be called only once;
 * the resource fields stay filled.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class PracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses the null to refuse a second
   * call.
   */
  private PracticeResultActivity target;

  /**
   * Same view as target.btn_continue, held here so unbind() can detach its listener after that
   * activity field is nulled.
   */
  private View btnContinueView;

  /**
   * btn_answer and btn_back are not activity fields; these are the only references unbind() has to
   * them.
   */
  private View btnAnswerView;

  private View btnBackView;

  public PracticeResultActivity_ViewBinding( PracticeResultActivity activity) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public PracticeResultActivity_ViewBinding( final PracticeResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view is of a different class.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.pb_result = Utils.findRequiredViewAsType(source, R.id.pb_result, "field 'pb_result'", ProgressBar.class);
    // Found once as a plain View, then cast to TextView for the field, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", TextView.class);
    btnContinueView = view;
    // Debounced: a click arriving before the re-enable step runs is dropped, so a fast double tap
    // on continue triggers action once; the clicked view is passed so action can tell the three
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.pb_update_data = Utils.findRequiredViewAsType(source, R.id.pb_update_data, "field 'pb_update_data'", ProgressBar.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.card_answer = Utils.findRequiredViewAsType(source, R.id.card_answer, "field 'card_answer'", CardView.class);
    target.card_continue = Utils.findRequiredViewAsType(source, R.id.card_continue, "field 'card_continue'", CardView.class);
    target.layout_rating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layout_rating'", LinearLayout.class);
    // containerAdView is read from the adView id, not an id of its own name.
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // Listener-only binding: the quoted text names just the method, since nothing is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_answer, "method 'action'");
    btnAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // Resources come from the root view's context; colors and drawables go through ContextCompat
    // so they resolve against that context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorBackground = ContextCompat.getColor(context, R.color.colorBackground);
    target.colorContentRating = ContextCompat.getColor(context, R.color.colorContentRating);
    target.colorBlack = ContextCompat.getColor(context, R.color.colorBlack);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorGray = ContextCompat.getColor(context, R.color.colorGray);
    target.colorRed_4 = ContextCompat.getColor(context, R.color.colorRed_4);
    target.img_result_1 = ContextCompat.getDrawable(context, R.drawable.img_result_1);
    target.img_result_2 = ContextCompat.getDrawable(context, R.drawable.img_result_2);
    target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
    target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
    target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
    target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
    target.img_background_practice = ContextCompat.getDrawable(context, R.drawable.img_background_practice);
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    target.bg_button_boder_red = ContextCompat.getDrawable(context, R.drawable.bg_button_boder_red);
    // These strings are read once at construction, so the fields keep these values for as long as
    // this binding's activity lives.
    target.goodluck = res.getString(R.string.goodluck);
    target.congratulation = res.getString(R.string.congratulation);
    target.try_harder = res.getString(R.string.try_harder);
    target.result = res.getString(R.string.result);
    target.complete_practice = res.getString(R.string.complete_practice);
    target.complete_test = res.getString(R.string.complete_test);
    // Field names drop the _2 suffix of the resource names, and cancel below comes from cancel_3.
    target.vocabulary = res.getString(R.string.vocabulary_2);
    target.grammar = res.getString(R.string.grammar_2);
    target.read = res.getString(R.string.read_2);
    target.listen = res.getString(R.string.listen_2);
    target.do_again = res.getString(R.string.do_again);
    target.title_rating_dialog = res.getString(R.string.title_rating_dialog);
    target.content_rating_dialog = res.getString(R.string.content_rating_dialog);
    target.satisfied = res.getString(R.string.satisfied);
    target.unsatisfied = res.getString(R.string.unsatisfied);
    target.cancel = res.getString(R.string.cancel_3);
    target.base64EncodedPublicKey = res.getString(R.string.base64EncodedPublicKey);
  }

  @Override
  public void unbind() {
    PracticeResultActivity target = this.target;
    // A second call fails here since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colors, drawables and strings loaded in the constructor
    // remain on the activity.
    target.iv_result = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_result = null;
    target.tv_percent = null;
    target.pb_result = null;
    target.btn_continue = null;
    target.layout_bottom = null;
    target.pb_update_data = null;
    target.layout_content = null;
    target.card_answer = null;
    target.card_continue = null;
    target.layout_rating = null;
    target.containerAdView = null;

    // Removing the listeners drops each button's hold on the captured target.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnAnswerView.setOnClickListener(null);
    btnAnswerView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
