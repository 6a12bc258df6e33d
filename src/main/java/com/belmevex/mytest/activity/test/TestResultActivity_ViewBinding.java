/*
 * Connects TestResultActivity's annotated fields to the views and resources of its layout, looked
 * up by ID. Both buttons are routed to the activity's action method through ButterKnife's
 * debouncing listener, which filters out rapid repeat clicks. The drawables and strings, including
 * the billing key, are loaded from the view's Context resources. unbind clears the view fields and
 * button listeners, and can be called once.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  private View viewBtnAnswer;
  private View viewBtnContinue;

  /**
   * Binds against the window's decor view, so the content view has to be set before this is
   * called.
   */
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with a message naming the field or method when the ID is missing or
   * the view has the wrong type.
   */
  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.pb_result = Utils.findRequiredViewAsType(source, R.id.pb_result, "field 'pb_result'", ProgressBar.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // The button views are kept so unbind can detach their listeners.
    viewBtnAnswer = Utils.findRequiredView(source, R.id.btn_answer, "method 'action'");
    viewBtnAnswer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    viewBtnContinue = Utils.findRequiredView(source, R.id.btn_continue, "method 'action'");
    viewBtnContinue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // Loads the drawables and strings through the view's Context so they follow its configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ic_notification = ContextCompat.getDrawable(context, R.drawable.ic_notification);
    target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
    target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
    target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
    target.vocabulary = res.getString(R.string.vocabulary_2);
    target.grammar = res.getString(R.string.grammar_2);
    target.read = res.getString(R.string.read_2);
    target.listen = res.getString(R.string.listen_2);
    target.base64EncodedPublicKey = res.getString(R.string.base64EncodedPublicKey);
  }

  /**
   * Nulls only view fields and listeners; the drawables and strings loaded by the constructor stay
   * on the activity.
   */
  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_percent = null;
    target.pb_result = null;
    target.rv_result = null;
    target.layout_content = null;
    target.containerAdView = null;

    // Removing the listeners stops the buttons from holding on to the activity after unbinding.
    viewBtnAnswer.setOnClickListener(null);
    viewBtnAnswer = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
