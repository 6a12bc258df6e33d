/*
 * Finds the Facebook and email buttons in BsContactFragment's view and routes clicks on either one
 * to target.action through ButterKnife's debouncing listener.
 */
package com.belmevex.mytest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class BsContactFragment_ViewBinding implements Unbinder {
  public final View facebookView;

  public final View emailView;

  /**
   * Both ids are required, so binding throws if the layout lacks one; the views are kept in final
   * fields and their listeners stay attached after unbind.
   */
  @Keep2
  public BsContactFragment_ViewBinding(final BsContactFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'action'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "method 'action'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
