/*
 * Binds RoutePrepareEvaluateFragment's views and resources from the inflated layout. The layout,
 * close button, three text views and start button are found by id and cast into the fragment's
 * fields, and the close and start views are kept and given debounced listeners that call the
 * fragment's action. The green button drawable and two format strings are then loaded. unbind
 * removes only the two click listeners and leaves the fragment's fields as set.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class RoutePrepareEvaluateFragment_ViewBinding implements Unbinder {
  public final View closeButton;
  public final View startButton;

  @Keep2
  public RoutePrepareEvaluateFragment_ViewBinding(RoutePrepareEvaluateFragment target, View source) {
    // findRequiredViewAsType and findRequiredView throw if an id is missing from the layout,
    // naming the field in the message.
    target.layout_prepare = Utils.findRequiredViewAsType(source, R.id.layout_prepare, "field 'layout_prepare'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'action'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", ImageView.class);
    closeButton = view;
    closeButton.setOnClickListener(new CloseClickListener(target));
    target.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
    target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number_ques = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_ques, "field 'tv_number_ques'"), R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'action'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", CardView.class);
    startButton = view;
    startButton.setOnClickListener(new StartClickListener(target));
    // Resources come from the source view's context, so the strings and drawable follow that
    // context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_green_31 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_31);
    target.time_number = res.getString(R.string.time_number_3);
    target.number_question_2 = res.getString(R.string.number_question_2_2);
  }

  /**
   * Detaches the listeners this binding set on the views it keeps.
   */
  @Override
  public void unbind() {
    closeButton.setOnClickListener(null);
    startButton.setOnClickListener(null);
  }
}
