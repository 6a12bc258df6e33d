/*
 * Binds RoutePassAllFragment's practice and reset buttons from an inflated layout. Each view is
 * looked up by id, cast to CardView into the fragment's field, kept in this binding, and given a
 * debounced listener that routes its clicks to the fragment's action. unbind later clears those
 * listeners through the kept view references.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class RoutePassAllFragment_ViewBinding implements Unbinder {
  public final View practiceButton;
  public final View resetButton;

  @Keep2
  public RoutePassAllFragment_ViewBinding(RoutePassAllFragment target, View source) {
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    View view = Utils.findRequiredView(source, R.id.btn_practice, "field 'btn_practice' and method 'action'");
    target.btn_practice = Utils.castView(view, R.id.btn_practice, "field 'btn_practice'", CardView.class);
    practiceButton = view;
    practiceButton.setOnClickListener(new PracticeClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'action'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", CardView.class);
    resetButton = view;
    resetButton.setOnClickListener(new ResetClickListener(target));
  }

  /**
   * Detaches the listeners this binding set on the views it keeps.
   */
  @Override
  public void unbind() {
    practiceButton.setOnClickListener(null);
    resetButton.setOnClickListener(null);
  }
}
