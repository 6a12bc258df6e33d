/*
 * Passes each click on the view it is attached to into the held WordReviewActivity's action
 * method, together with the clicked view.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import binding.ViewClickListener;

public final class BackgroundClickListener extends ViewClickListener {
  public final WordReviewActivity activity;

  public BackgroundClickListener(WordReviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.action(view);
  }
}
