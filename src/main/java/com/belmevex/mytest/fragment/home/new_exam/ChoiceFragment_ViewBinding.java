/*
 * Connects ChoiceFragment to its inflated layout when ButterKnife.bind creates it. Each row is
 * looked up, cast, stored in the fragment and given its own debounced listener that calls action.
 * Each text view and the status image are then stored, and finally the text colour and three
 * status drawables are loaded from the source view's context. Everything is assigned in the
 * constructor, so the fragment's fields are usable as soon as bind returns.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ChoiceFragment_ViewBinding implements Unbinder {
  public final View choiceAView;
  public final View choiceBView;
  public final View choiceCView;
  public final View choiceDView;

  @Keep2
  public ChoiceFragment_ViewBinding(final ChoiceFragment target, View source) {
    View view;
    // findRequiredView throws if the id is absent, with the quoted description in its message, and
    // castView throws if the view is not a LinearLayout, so a layout lacking any row fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.linear_choiceA, "field 'linear_choiceA' and method 'action'");
    target.linear_choiceA = Utils.castView(view, R.id.linear_choiceA, "field 'linear_choiceA'", LinearLayout.class);
    this.choiceAView = view;
    // The A to D listener classes differ only in which row they are set on; each forwards the
    // clicked row to target.action.
    view.setOnClickListener(new ChoiceActionListenerA(target));
    target.tv_choice_A = Utils.castView(Utils.findRequiredView(source, R.id.tv_choice_A, "field 'tv_choice_A'"), R.id.tv_choice_A, "field 'tv_choice_A'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_choiceB, "field 'linear_choiceB' and method 'action'");
    target.linear_choiceB = Utils.castView(view, R.id.linear_choiceB, "field 'linear_choiceB'", LinearLayout.class);
    this.choiceBView = view;
    view.setOnClickListener(new ChoiceActionListenerB(target));
    target.tv_choice_B = Utils.castView(Utils.findRequiredView(source, R.id.tv_choice_B, "field 'tv_choice_B'"), R.id.tv_choice_B, "field 'tv_choice_B'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_choiceC, "field 'linear_choiceC' and method 'action'");
    target.linear_choiceC = Utils.castView(view, R.id.linear_choiceC, "field 'linear_choiceC'", LinearLayout.class);
    this.choiceCView = view;
    view.setOnClickListener(new ChoiceActionListenerC(target));
    target.tv_choice_C = Utils.castView(Utils.findRequiredView(source, R.id.tv_choice_C, "field 'tv_choice_C'"), R.id.tv_choice_C, "field 'tv_choice_C'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_choiceD, "field 'linear_choiceD' and method 'action'");
    target.linear_choiceD = Utils.castView(view, R.id.linear_choiceD, "field 'linear_choiceD'", LinearLayout.class);
    this.choiceDView = view;
    view.setOnClickListener(new ChoiceActionListenerD(target));
    target.tv_choice_D = Utils.castView(Utils.findRequiredView(source, R.id.tv_choice_D, "field 'tv_choice_D'"), R.id.tv_choice_D, "field 'tv_choice_D'", TextView.class);
    target.iv_status = Utils.castView(Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'", ImageView.class);
    // The colour and drawables are resolved against the context of the layout being bound.
    Context context = source.getContext();
    // The fragment resets the text of every choice to this colour before marking any row.
    target.colorTextBlack = ContextCompat.getColor(context, R.color.textBlack);
    target.ic_ticked = ContextCompat.getDrawable(context, R.drawable.ic_ticked);
    target.ic_wrong = ContextCompat.getDrawable(context, R.drawable.ic_wrong);
    target.ic_warning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
