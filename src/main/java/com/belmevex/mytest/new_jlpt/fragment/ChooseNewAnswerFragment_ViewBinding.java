/*
 * Fills a ChooseNewAnswerFragment's view, colour and drawable fields from an inflated layout and
 * wires its four buttons to action. For each N from 1 to 4 the constructor finds btn_N, casts it
 * to FrameLayout, stores it on the target and in btnNView, and attaches a BtnNClickListener, then
 * finds and casts tv_N. Utils.findRequiredView and Utils.castView throw when an id is missing or
 * has the wrong type, so the layout must contain every id used here. unbind later clears the four
 * listeners through the saved btnNView fields; the target's fields are left set.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class ChooseNewAnswerFragment_ViewBinding implements Unbinder {
  public ChooseNewAnswerFragment_ViewBinding(ChooseNewAnswerFragment target, View source) {
    // The description text goes into the exception message if btn_1 is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
    // Saved so unbind can remove the listener; the local view variable is then reused for the next
    // button.
    btn1View = view;
    view.setOnClickListener(new ChooseNewAnswerFragment_ViewBinding$Btn1ClickListener(target));

    target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
    btn2View = view;
    view.setOnClickListener(new ChooseNewAnswerFragment_ViewBinding$Btn2ClickListener(target));

    target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
    btn3View = view;
    view.setOnClickListener(new ChooseNewAnswerFragment_ViewBinding$Btn3ClickListener(target));

    target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
    btn4View = view;
    view.setOnClickListener(new ChooseNewAnswerFragment_ViewBinding$Btn4ClickListener(target));

    target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
    // layout_main must also exist and be a LinearLayout, or the lookup or cast throws.
    View layout_mainView = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
    LinearLayout layout_main = Utils.castView(layout_mainView, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    // Colours and drawables are resolved through the layout's context, so they follow its
    // resources and theme.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    ContextCompat.getColor(context, R.color.colorBackGroundJlptTest);
    target.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
    target.bg_button_red = ContextCompat.getDrawable(context, R.drawable.bg_button_red);
    target.bg_button_yellow = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow);
    target.bg_button_white_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_2);
  }

  /**
   * Held only for unbind; they point at the same views as target.btn_1 to btn_4.
   */
  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View btn4View;

  /**
   * Detaches the listeners this binding set on the views it keeps.
   */
  @Override
  public void unbind() {
    if (btn1View != null) btn1View.setOnClickListener(null);
    if (btn2View != null) btn2View.setOnClickListener(null);
    if (btn3View != null) btn3View.setOnClickListener(null);
    if (btn4View != null) btn4View.setOnClickListener(null);
  }
}
