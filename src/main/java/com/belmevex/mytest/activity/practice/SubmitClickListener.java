/*
 * Routes debounced clicks on btn_submit to PracticeActivity.action with the clicked view, after
 * the base class filters out rapid repeat taps.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final PracticeActivity activity;

  public SubmitClickListener(PracticeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.action(view);
  }
}
